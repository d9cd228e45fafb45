/*
 * Shows the user's coupons in a paged RecyclerView with pull-to-refresh and load-more. initData
 * and onRefresh request page 1 for the user id from the intent, and onLoadMore asks for the next
 * page while pages remain. The presenter answers through onRequestCouponListSuccess or
 * onRequestCouponListFail. Page 1 replaces the list and later pages are appended; after either
 * answer, resetAnimationType switches loading to refresh style and sets the no-more-data flag from
 * the last data set. Tapping a coupon's use action opens the publish-service screen in bid-price
 * mode.
 */
package com.rensafen.aider.modules.profile.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserCouponContract;
import com.rensafen.aider.databinding.ActivityUserCouponBinding;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.profile.UserCouponModel;
import com.rensafen.aider.modules.profile.adapter.UserCouponAdapter;
import com.rensafen.aider.modules.publish.activity.PublishServiceActivity;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserCouponPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * <p>
 * 用户优惠券界面
 */
public class UserCouponActivity extends ProgressStateActivity<ActivityUserCouponBinding, UserCouponPresenter> implements UserCouponContract.View {
    public RecyclerView mRvList;

    /**
     * Read once in initData (0 when missing) and reused by every page request.
     */
    private Long userId;

    private UserCouponAdapter mAdapter;
    /**
     * Null until the first successful page-1 response; later pages are appended to this same list.
     */
    private List<UserCouponModel> mCoupons;

    /**
     * One-based page last requested; onLoadMore increments it before asking and a failure rolls it
     * back.
     */
    private int page = 1;
    /**
     * Last successful response; its total page count bounds load-more and decides the no-more-data
     * flag.
     */
    private DataSetModel mDataSet;

    @Override
    public ActivityUserCouponBinding viewBinding() {
        return ActivityUserCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRvList = findViewById(R.id.rv_list);
        mNavigationBar.setTitle(R.string.user_coupon_act_title);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new UserCouponAdapter(mCoupons);
        mRvList.setAdapter(mAdapter);

        // The tapped coupon's model and id are not passed on; every coupon opens the same screen
        // with only the service type in the bundle.
        mAdapter.setOnCouponUseClickListener((model, id) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ServiceType", PublishServiceType.BidPrice);
            this.presentActivity(PublishServiceActivity.class, bundle);
        });
    }

    @Override
    public void initData() {
        userId = getIntent().getLongExtra("UserId", 0);
        mPresenter.requestCouponList(userId, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, so the success handler replaces the list instead of
        // appending.
        page = 1;
        mPresenter.requestCouponList(userId, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Before one successful load mDataSet is null and the first page is asked for again;
        // more pages are requested only while the current page is below the total number of pages.
        if (mDataSet == null) {
            mPresenter.requestCouponList(userId, page);
        } else if (page < mDataSet.getTotalPages()) {
            page++;
            mPresenter.requestCouponList(userId, page);
        } else {
            refreshLayout.setNoMoreData(true);
        }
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
    public String emptyText() {
        return ResourcesUtils.getString(R.string.user_coupon_act_empty_text);
    }

    @Override
    public void onRequestCouponListSuccess(DataSetModel dataSet) {
        mDataSet = dataSet;
        // Example: with 3 total pages, the page-1 response replaces the list and the responses for
        // pages 2 and 3 are appended.
        if (page == 1) {
            mCoupons = dataSet.getCoupons();
        } else {
            mCoupons.addAll(dataSet.getCoupons());
        }
        mAdapter.setDataSet(mCoupons);
        mAdapter.notifyDataSetChanged();
        resetAnimationType();
    }

    @Override
    public void onRequestCouponListFail() {
        // Undoes the increment made by onLoadMore so the same page is asked for again next time;
        // page 1 stays 1.
        if (page > 1) {
            page--;
        }
        resetAnimationType();
    }

    private void resetAnimationType() {
        // After the first answer, the initial progress loading is swapped for refresh style with
        // the RensaFen progress and error popups are turned off; the check makes this switch
        // happen once.
        if (this.animationType != BaseView.AnimationType.REFRESH) {
            this.isPopUpErrorDescription = false;
            this.setAnimationType(BaseView.AnimationType.REFRESH);
            this.setProgressStyle(BaseView.ProgressStyle.RensaFen);
        }
        // Example: on page 2 of 2 no more data is flagged; on page 1 of 3, or before any success,
        // load-more stays enabled.
        if (mDataSet != null) {
            if (page >= mDataSet.getTotalPages()) {
                this.setNoMoreData(true);
            } else {
                this.setNoMoreData(false);
            }
        } else {
            this.setNoMoreData(false);
        }
    }
}
