/*
 * Shows the detailed versions of one car model, newest model year first, under sticky year
 * headers, and reports the user's pick. initData reads the brand, type and model that
 * CarBrandListActivity put in the intent and requests details for the model id. The success
 * callback sorts the details and builds one list row per detail in the same order. Tapping a row
 * posts an RxBus event carrying all four selections under a key chosen by the source, then
 * popToPublishServiceActivity closes the selection screens.
 */
package com.rensafen.aider.modules.publish.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.app.ApplicationProxy;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.CarBrandProduceDetailsContract;
import com.rensafen.aider.databinding.ActivityCarBrandProduceDetailsBinding;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandProduceDetailModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.local.RecyclerViewAdapterBean;
import com.rensafen.aider.modules.publish.enumerate.CarBrandListSource;
import com.rensafen.aider.other.common.StickyHeaderDecoration;
import com.rensafen.aider.other.common.adaper.RecyclerViewAdapter;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.rx.RxBus;
import com.rensafen.aider.other.rx.RxEvent;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.publish.CarBrandProduceDetailsPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * desc   : 选择车品牌型号Activity
 * </p>
 */

public class CarBrandProduceDetailsActivity extends ProgressStateActivity<ActivityCarBrandProduceDetailsBinding, CarBrandProduceDetailsPresenter> implements CarBrandProduceDetailsContract.View {

    public RecyclerView mListView;
    public int headeDecorationrTextSize;

    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Null when the intent had no source. Both null and any value other than
     * PublishServiceActivity lead to the select-car event key.
     */
    private CarBrandListSource source;
    private List<RecyclerViewAdapterBean> beans;
    /**
     * Stays null until details arrive. After sorting it has the same order as beans, so a row
     * position indexes this list.
     */
    private List<CarBrandProduceDetailModel> carBrandProduceDetailModels;

    private CarBrandModel selectCarBrand;

    private CarBrandTypeModel selectCarBrandType;

    private CarBrandTypeModel.CarBrandProduceModel selectCarBrandProduce;

    private CarBrandProduceDetailModel selectCarBrandProduceDetail;

    @Override
    public ActivityCarBrandProduceDetailsBinding viewBinding() {
        return ActivityCarBrandProduceDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.PROGRESS;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.Wave;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
        mNavigationBar.setTitle(R.string.car_brand_produce_details_act_title);

        mListView = findViewById(R.id.list_view);
        headeDecorationrTextSize = getInteger(R.integer.recycler_view_header_decoration_text_size);
        beans = new ArrayList<>();
        mAdapter = new RecyclerViewAdapter(mContext, beans);
        mLayoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);

        mListView.addOnItemTouchListener(new RecyclerOnItemClickListener(mListView) {
            @Override
            public void onItemClick(View v, int position) {
                // position maps to the detail at the same index because beans was built from this
                // list after the sort.
                selectCarBrandProduceDetail = carBrandProduceDetailModels.get(position);

                RxEvent rxEvent = new RxEvent();
                // The map keys are the class names of the four selected models.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("CarBrandModel", selectCarBrand);
                dataMap.put("CarBrandTypeModel", selectCarBrandType);
                dataMap.put("CarBrandProduceModel", selectCarBrandProduce);
                dataMap.put("CarBrandProduceDetailModel", selectCarBrandProduceDetail);

                if (source != null && source == CarBrandListSource.PublishServiceActivity) {
                    rxEvent.put("CarBrandProduceDetailsActSelectPublish", dataMap);
                } else {
                    rxEvent.put("CarBrandProduceDetailsActSelectCar", dataMap);
                }

                // The event is posted before any screen is closed.
                RxBus.getDefault().post(rxEvent);

                popToPublishServiceActivity();
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("CarBrandListActSource") != null) {
            this.source = (CarBrandListSource) getIntent().getSerializableExtra("CarBrandListActSource");
        }

        // Reads the extras that CarBrandListActivity put under the same keys.
        selectCarBrand = ParcelUtils.unwrap(getIntent().getParcelableExtra("Brand"));
        selectCarBrandType = ParcelUtils.unwrap(getIntent().getParcelableExtra("Type"));
        selectCarBrandProduce = ParcelUtils.unwrap(getIntent().getParcelableExtra("Produce"));

        // Without a model id no request is made, and the list stays empty.
        if (selectCarBrandProduce != null && selectCarBrandProduce.getId() != null) {
            mPresenter.requestCarBrandProduceDetails(selectCarBrandProduce.getId());
        }
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void onRequestCarBrandProduceDetailsSuccess(List<CarBrandProduceDetailModel> detailModels) {
        beans.clear();
        // Sorts descending by the year parsed from the first four characters of yearName, e.g.
        // 2021 before 2019. Each yearName must begin with four digits, otherwise parseInt throws.
        // The list passed in is sorted in place.
        Collections.sort(detailModels, (o1, o2) -> Integer.parseInt(o2.getYearName().substring(0, 4)) - Integer.parseInt(o1.getYearName().substring(0, 4)));
        carBrandProduceDetailModels = detailModels;
        for (CarBrandProduceDetailModel detailModel : detailModels) {
            RecyclerViewAdapterBean bean = new RecyclerViewAdapterBean();
            bean.setText(detailModel.getCarDetailName());
            // The year name goes in namePinyin, so rows of the same year share a header value for
            // the decoration.
            bean.setNamePinyin(detailModel.getYearName());
            beans.add(bean);
        }
        mAdapter.setDataSet(beans);
        //set separator color and text size of content
        mAdapter.setSeparatorColor(ResourcesUtils.getColor(R.color.colorDivideLine));
        mAdapter.setTextSize(15.5f);

        //section headers grouped by year
        StickyHeaderDecoration sectionItemDecoration = new StickyHeaderDecoration(mContext, beans);
        sectionItemDecoration.setTextSize(headeDecorationrTextSize);

        mListView.addItemDecoration(sectionItemDecoration);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 返回到打开车品牌列表之前的界面，找不到时只关闭当前界面
     */
    public void popToPublishServiceActivity() {
        // Takes the activity at index size - 3 in the set's iteration order, skipping the two top
        // screens; e.g. with 5 activities it takes the third one. With fewer than 3 activities,
        // position is negative, nothing matches, and only this screen closes.
        Set<Activity> activities = ApplicationProxy.getInstance().getActivities();
        int size = activities.size();
        int position = size - 3;
        int index = 0;
        Activity popActivity = null;
        //寻找位于车品牌列表界面之前的那个Activity
        for (Activity activity : activities) {
            if (index == position) {
                popActivity = activity;
                break;
            }
            index++;
        }

        if (popActivity != null) {
            popToActivity(popActivity.getClass());
        } else {
            popActivity();
        }
    }
}
