/*
 * Lists two tutorial titles, each with an arrow accessory. A tap on a row opens WebActivity with
 * that tutorial's title and page address as extras. Rows are built from the texts array in
 * initData, and the click switch maps each row position to one tutorial.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.BaseActivity;
import com.rensafen.aider.databinding.ActivityNoviceTeachBinding;
import com.rensafen.aider.model.local.RecyclerViewAdapterBean;
import com.rensafen.aider.modules.web.activity.WebActivity;
import com.rensafen.aider.other.common.adaper.RecyclerViewAdapter;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.List;

public class NoviceTeachActivity extends BaseActivity<ActivityNoviceTeachBinding> {

    public RecyclerView mRvList;

    private List<RecyclerViewAdapterBean> mDataSet;
    private RecyclerViewAdapter mAdapter;

    /**
     * The order here must match the switch cases in initData: index 0 is the publishing tutorial
     * and index 1 is the reservation tutorial.
     */
    private String[] texts = {"如何发布竞价/定价服务", "如何选择竞价门店及预约服务时间"};

    @Override
    public ActivityNoviceTeachBinding viewBinding(){
        return ActivityNoviceTeachBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // The list is looked up by id rather than through mBinding.
        mRvList = (RecyclerView) findViewById(R.id.rv_list);

        mNavigationBar.setTitle("新手教程");
        mNavigationBar.showShadow(true);

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        mDataSet = new ArrayList<>();
        // Each row gets the text and the same right-arrow drawable, so the list has exactly as
        // many rows as texts has entries.
        for (String text : texts){
            RecyclerViewAdapterBean bean = new RecyclerViewAdapterBean();
            bean.setText(text);
            bean.setAccessory(ResourcesUtils.getDrawable(R.mipmap.ic_arrow_more));
            mDataSet.add(bean);
        }

        mAdapter = new RecyclerViewAdapter(mDataSet);
        mAdapter.setItemHeight(50);
        mAdapter.setTextColor(ResourcesUtils.getColor(R.color.colorTextBlack));
        mAdapter.setTextSize(17);
        mRvList.setAdapter(mAdapter);

        // The listener is attached to the RecyclerView and receives the adapter position of the
        // tapped row.
        mRvList.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvList) {
            @Override
            public void onItemClick(View view, int position) {
                // Only positions 0 and 1 have cases; a tap at any other position does nothing.
                switch (position){
                    case 0:
                        Intent intentPublish = new Intent(mContext, WebActivity.class);
                        // Each case passes extras keyed "Title" and "WebUrl" and opens the page
                        // through pushActivity.
                        intentPublish.putExtra("Title", "发布服务教程");
                        intentPublish.putExtra("WebUrl", "https://m.carapp.example/app/teach/publish");
                        pushActivity(intentPublish);
                        break;
                    case 1:
                        Intent intentReserve = new Intent(mContext, WebActivity.class);
                        intentReserve.putExtra("Title", "预约服务教程");
                        intentReserve.putExtra("WebUrl", "https://m.carapp.example/app/teach/reserve");
                        pushActivity(intentReserve);
                        break;
                }
            }
        });
    }
}
