/*
 * Lets the user pick a car brand from a list grouped by letter, then a specific model from a side
 * drawer, and forwards the choice to CarBrandProduceDetailsActivity. initData asks the presenter
 * for the brand groups. onRequestCarBrandListSuccess flattens them, puts a synthetic hot-brand
 * section first, and sets up the side index bar and sticky headers. Tapping a brand stores it and
 * requests its types and models; that callback fills the parallel lists beans and
 * carBrandProduceModels and opens the drawer. Tapping a drawer row resolves the producer, marks
 * the row with a check icon and starts the details screen with the three selections and the source
 * as extras.
 */
package com.rensafen.aider.modules.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.home.CarBrandListContract;
import com.rensafen.aider.databinding.ActivityCarBrandListBinding;
import com.rensafen.aider.model.home.CarBrandModel;
import com.rensafen.aider.model.home.CarBrandTypeModel;
import com.rensafen.aider.model.home.CarGroupModel;
import com.rensafen.aider.model.local.RecyclerViewAdapterBean;
import com.rensafen.aider.model.local.StickyHeaderBean;
import com.rensafen.aider.modules.publish.adapter.CarBrandListAdapter;
import com.rensafen.aider.modules.publish.adapter.CarBrandTypeListAdapter;
import com.rensafen.aider.modules.publish.enumerate.CarBrandListSource;
import com.rensafen.aider.other.common.StickyHeaderDecoration;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.other.utils.StringUtils;
import com.rensafen.aider.presenter.publish.CarBrandListPresenter;
import com.rensafen.aider.widgets.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * desc   : 选择车品牌界面
 * </p>
 */

public class CarBrandListActivity extends ProgressStateActivity<ActivityCarBrandListBinding, CarBrandListPresenter> implements CarBrandListContract.View {

    /**
     * The public view and resource fields are assigned in initView. hotBrand names the synthetic
     * top section, and blurry is the index-bar title that stands for it.
     */
    public DrawerLayout mDrawerLayout;
    public FrameLayout mFrameLayout;
    public RecyclerView mListMenu, mListView;
    public SideIndexBar mSideIndexBar;
    public TextView mTvOverlay;
    public String hotBrand, blurry;
    public int headeDecorationrTextSize;

    private CarBrandListAdapter mAdapter;
    private CarBrandTypeListAdapter mMenuAdapter;

    private LinearLayoutManager mLayoutManager, mMenuLayoutManager;
    private StickyHeaderDecoration mMenuHeaderDecoration;
    /**
     * The presenter's list replaces this on success and then gets the hot group inserted at index
     * 0. The empty initial lists let the adapter be built before any data arrives.
     */
    private List<CarGroupModel> mCarGroupModels = new ArrayList<>();
    /**
     * Only onRequestHotCarBrandListSuccess swaps this list. The adapter sees the new list when
     * onRequestCarBrandListSuccess next calls setDataSet.
     */
    private List<CarBrandModel> mHotCarBrandModels = new ArrayList<>();
    private List<CarBrandTypeModel> carBrandTypeModels;
    /**
     * Kept index-aligned with beans: both are appended in the same loop, so a drawer row position
     * indexes both lists.
     */
    private List<CarBrandTypeModel.CarBrandProduceModel> carBrandProduceModels;
    private List<RecyclerViewAdapterBean> beans = new ArrayList<>();

    /**
     * Position in beans of the row showing the check icon, or null when no row is checked. It is
     * cleared when a new brand is tapped, because the drawer list is then rebuilt.
     */
    private Integer carBrandTypeSelectedIndex;

    private CarBrandModel selectCarBrand; //已经选中的车品牌
    private CarBrandTypeModel selectCarBrandType; // 已经选中的车类型
    private CarBrandTypeModel.CarBrandProduceModel selectCarBrandProduce; //已经选中的车型
    /**
     * Used when the launching intent carries no CarBrandListActSource. It is passed on to the
     * details screen, which uses it to choose the event key it posts.
     */
    private CarBrandListSource source = CarBrandListSource.UserAddCarActivity;

    @Override
    public ActivityCarBrandListBinding viewBinding() {
        return ActivityCarBrandListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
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

        mNavigationBar.setTitle(R.string.car_brand_list_act_title);
        
        mDrawerLayout = mBinding.drawerLayout;
        mListMenu = mBinding.listMenu;
        mListView = findViewById(R.id.list_view);
        mSideIndexBar = mBinding.sideIndexTitleBar;
        mTvOverlay = mBinding.tvIndexTitleBarOverlay;
        mFrameLayout = mBinding.frameLayout;
        hotBrand = getString(R.string.car_brand_list_act_section_hot);
        blurry = getString(R.string.slide_bar_index_title_blurry);
        headeDecorationrTextSize = getInteger(R.integer.recycler_view_header_decoration_text_size);

        mSideIndexBar.setOverlayTextView(mTvOverlay);
        mSideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {

            @Override
            public void onIndexChanged(String s, int position) {
                // The first index title is blurry, and it is mapped to hotBrand because the hot
                // group's placeholder item carries hotBrand as its name.
                if (s.equals(blurry)) {
                    s = hotBrand;
                }
                mAdapter.scrollToSection(s);
            }
        });

        mLayoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(mLayoutManager);
        mListView.setHasFixedSize(true);

        //创建品牌车adapter
        mAdapter = new CarBrandListAdapter(mCarGroupModels, mHotCarBrandModels);
        mAdapter.setLayoutManager(mLayoutManager);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnSectionItemClickListener(new CarBrandListAdapter.OnSectionItemClickListener() {
            @Override
            public void onClick(int section, int position, CarBrandModel carBrandModel) {
                // Stores the brand for the later extras and asks for its types and models. It then
                // removes the check mark left from the previous brand, since that index will point
                // into a rebuilt list.
                selectCarBrand = carBrandModel;
                mPresenter.requestCarBrandTypeProduces(carBrandModel.getId());
                if (carBrandTypeSelectedIndex != null) {
                    beans.get(carBrandTypeSelectedIndex).setAccessory(null);
                    mMenuAdapter.notifyDataSetChanged();
                    carBrandTypeSelectedIndex = null;
                }
            }
        });

        // 创建车型列表adapter
        mMenuAdapter = new CarBrandTypeListAdapter(beans);
        mMenuLayoutManager = new LinearLayoutManager(mContext);
        mListMenu.setLayoutManager(mMenuLayoutManager);
        mListMenu.setAdapter(mMenuAdapter);
      
        ViewGroup.LayoutParams layoutParams = mFrameLayout.getLayoutParams();
        // The drawer content is sized to 65% of the screen width, e.g. 702 px on a 1080 px wide
        // screen.
        layoutParams.width = (int) (0.65 * DisplayUtils.getScreenWidthPx());
        mFrameLayout.setLayoutParams(layoutParams);

        mListMenu.addOnItemTouchListener(new RecyclerOnItemClickListener(mListMenu) {

            @Override
            public void onItemClick(View v, int position) {

                Intent intent = new Intent(mContext, CarBrandProduceDetailsActivity.class);

                // position is valid for carBrandProduceModels because that list is filled in step
                // with beans.
                CarBrandTypeModel.CarBrandProduceModel model = carBrandProduceModels.get(position);
                // Finds the first bean whose text equals the model's car name and takes its
                // namePinyin, which holds the producer name. If two producers list the same car
                // name, the first one wins; if none matches, selectCarBrandType is left unchanged.
                for (RecyclerViewAdapterBean bean : beans) {

                    if (bean.getText().equals(model.getCarName())) {
                        // One CarBrandTypeModel is created lazily and then overwritten on each
                        // tap, rather than a new one per selection.
                        if (selectCarBrandType == null) {
                            selectCarBrandType = new CarBrandTypeModel();
                        }
                        selectCarBrandType.setProducerName(bean.getNamePinyin());
                        // brandTypeId was copied from the parent type when the drawer list was
                        // built.
                        selectCarBrandType.setId(carBrandProduceModels.get(position).getBrandTypeId());
                        break;
                    }
                }

                selectCarBrandProduce = model;

                // CarBrandProduceDetailsActivity reads these extras in initData under the same
                // keys: Brand, Type, Produce and CarBrandListActSource.
                intent.putExtra("Brand", ParcelUtils.wrap(selectCarBrand));
                intent.putExtra("Type", ParcelUtils.wrap(selectCarBrandType));
                intent.putExtra("Produce", ParcelUtils.wrap(selectCarBrandProduce));
                intent.putExtra("CarBrandListActSource", source);
                pushActivity(intent);

                // Moves the check icon: the old row loses it unless it is the tapped row, the
                // tapped row gets it, and the whole menu is redrawn.
                if (carBrandTypeSelectedIndex != null) {
                    if (position != carBrandTypeSelectedIndex) {
                        beans.get(carBrandTypeSelectedIndex).setAccessory(null);
                    }
                }
                beans.get(position).setAccessory(ResourcesUtils.getDrawable(R.mipmap.ic_check_blue));
                carBrandTypeSelectedIndex = position;
                mMenuAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.requestCarBrandList();

        // When the source extra is present it replaces the default value. source is only used when
        // a drawer row is tapped.
        if (getIntent().getSerializableExtra("CarBrandListActSource") != null) {
            this.source = (CarBrandListSource) getIntent().getSerializableExtra("CarBrandListActSource");
        }
    }

    @Override
    public void onRequestHotCarBrandListSuccess(List<CarBrandModel> carBrandModelList) {
        mHotCarBrandModels = carBrandModelList;
    }

    @Override
    public void onRequestHotCarBrandListError(String msg) {

    }

    @Override
    public void onRequestCarBrandListSuccess(List<CarGroupModel> carGroupModelList) {
        // Keeps the presenter's list itself, so inserting the hot group below also changes that
        // list object.
        mCarGroupModels = carGroupModelList;

        List<CarBrandModel> carBrandModelList = new ArrayList<>();

        List<String> sectionList = new ArrayList<>();

        // Flattens every group into one brand list for the sticky header decoration and collects
        // each group's letter for the index bar. Along the way each brand gets a pinyin name
        // derived from its brand name.
        for (CarGroupModel carGroupModel : carGroupModelList) {
            sectionList.add(carGroupModel.getLetter());
            List<CarBrandModel> childList = carGroupModel.getCarBrands();
            for (CarBrandModel carBrandModel : childList) {
                carBrandModel.setNamePinyin(StringUtils.chineseCharacterToPinyin(carBrandModel.getBrandName()));
                carBrandModelList.add(carBrandModel);
            }
        }

        //insert the card brand of hot（添加顶部热门车品牌）
        StickyHeaderBean stickyHeaderBean = new CarBrandModel();
        // A placeholder brand holding only the hot-section name heads the flattened list. For
        // example, groups A and B with two brands each give five entries, with the placeholder
        // first.
        stickyHeaderBean.setNamePinyin(hotBrand);

        carBrandModelList.add(0, (CarBrandModel) stickyHeaderBean);

        StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(mContext, carBrandModelList, 0);
        mListView.addItemDecoration(stickyHeaderDecoration, 0);

        // blurry becomes the first index title, matching the hot section placed first in the
        // lists; e.g. letters [A, B] become [blurry, A, B].
        sectionList.add(0, blurry);
        mSideIndexBar.setIndexTitles(sectionList);
        mSideIndexBar.setTextColor(R.color.colorTextDarkGray);

        mSideIndexBar.setVisibility(View.VISIBLE);

        // A group holding only the placeholder is put in front of the real groups, and the hot
        // brand list is passed alongside to setDataSet.
        CarGroupModel carGroupModel = new CarGroupModel();

        List<CarBrandModel> carBrandModels = new ArrayList<>();

        carBrandModels.add((CarBrandModel) stickyHeaderBean);

        carGroupModel.setCarBrands(carBrandModels);
        mCarGroupModels.add(0, carGroupModel);

        mAdapter.setDataSet(mCarGroupModels, mHotCarBrandModels);

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestCarBrandListError(String msg) {

    }

    @Override
    public void onRequestCarBrandTypeProducessuccess(List<CarBrandTypeModel> carBrandTypeModelList) {
        carBrandProduceModels = carBrandProduceModels;
        // beans is the list the menu adapter was built with, so clearing it empties the drawer
        // before the refill.
        beans.clear();
        // The produce list is created once and then cleared in place on every result, which keeps
        // it aligned with beans.
        if (carBrandProduceModels == null) {
            carBrandProduceModels = new ArrayList<>();
        }
        carBrandProduceModels.clear();

        // With a null or empty result both lists stay empty; the adapter is refreshed, but the
        // decoration is not and the drawer stays closed.
        if (carBrandTypeModelList != null && !carBrandTypeModelList.isEmpty()) {
            // Each model row stores the producer name in namePinyin, so rows of one producer share
            // a header value. The car name goes in text, and the drawer click matches it back
            // against the model.
            for (CarBrandTypeModel carBrandTypeModel : carBrandTypeModelList) {
                List<CarBrandTypeModel.CarBrandProduceModel> carBrandTypeProduceModels = carBrandTypeModel.getBrandProduceCar();
                for (CarBrandTypeModel.CarBrandProduceModel carBrandProduceModel : carBrandTypeProduceModels) {
                    RecyclerViewAdapterBean bean = new RecyclerViewAdapterBean();
                    bean.setNamePinyin(carBrandTypeModel.getProducerName());
                    bean.setText(carBrandProduceModel.getCarName());
                    bean.setIgnorePinyin(true);

                    // Copies the parent type id onto each model so a drawer tap can recover it
                    // from the flat list.
                    carBrandProduceModel.setBrandTypeId(carBrandTypeModel.getId());

                    beans.add(bean);
                    carBrandProduceModels.add(carBrandProduceModel);
                }
            }

            mMenuAdapter.setDataSet(beans);

            // create the header decoration once, afterwards refresh its titles
            if (mMenuHeaderDecoration == null) {
                mMenuHeaderDecoration = new StickyHeaderDecoration(mContext, beans);
                mMenuHeaderDecoration.setTextSize(headeDecorationrTextSize);
            } else {
                mListMenu.removeItemDecoration(mMenuHeaderDecoration);
                mMenuHeaderDecoration.setIndexTitles(beans);
            }
            mListMenu.addItemDecoration(mMenuHeaderDecoration, 0);
            // Scrolls back to the first row so a new brand's list does not open at the previous
            // offset, then shows the drawer from the end edge.
            mMenuLayoutManager.scrollToPositionWithOffset(0, 0);
            mMenuAdapter.notifyDataSetChanged();
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mMenuAdapter.notifyDataSetChanged();
        }
    }
}
