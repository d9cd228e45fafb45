/*
 * Abstract base for a fragment that shows a paged list of the signed-in user's order forms and
 * opens detail screens from them. Subclasses supply orderType, mServiceType and
 * mPublishServiceType, which are never assigned here. onResume, onRefresh and onLoadMore ask the
 * ServicePresenter for a page. onRequestOrderFormListSuccess then either replaces or extends
 * mOrderForms and redraws the adapter. Notifications from other screens either start a new refresh
 * or patch one order's status in place, and item taps start activities carrying the order and
 * mLocation.
 */
package com.rensafen.aider.modules.service.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.base.fragment.ProgressStateFragment;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.service.ServiceContract;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.modules.publish.enumerate.PublishServiceType;
import com.rensafen.aider.modules.service.activity.ServiceDetailActivity;
import com.rensafen.aider.modules.service.activity.ServiceQuotePriceShopsActivity;
import com.rensafen.aider.modules.service.adapter.ServiceAdapter;
import com.rensafen.aider.modules.service.enumerate.ServiceType;
import com.rensafen.aider.modules.service.listener.OnOrderFormDetailClickListener;
import com.rensafen.aider.modules.service.listener.OnServiceContentClickListener;
import com.rensafen.aider.modules.signin.login.LoginActivity;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.helper.geo.Location;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.service.ServicePresenter;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ViewPagerServiceFragment<VB extends ViewBinding> extends ProgressStateFragment<VB, ServicePresenter>
        implements ServiceContract.View {

    /**
     * These view references are filled in initView from mView, so initView must have run before
     * onResume or onRefresh touch mViewStateNotLogin.
     */
    public RecyclerView mRvList;
    public View mViewStateNotLogin;
    public Button mBtnLogin;

    /**
     * Paging metadata from the last successful response. It is null until the first success, and
     * after that its total page count caps load-more.
     */
    public DataSetModel mDataSetModel;

    public ServiceAdapter mAdapter;

    public ServiceType mServiceType;
    public PublishServiceType mPublishServiceType;
    public Location mLocation;

    /**
     * 1-based page of the most recent request. onRefresh resets it to 1, and only onLoadMore
     * increments it.
     */
    public int page = 1;
    /**
     * Passed both to the adapter and to every requestOrderFormList call, so it picks which orders
     * this tab lists.
     */
    public int orderType;
    /**
     * The list the adapter displays. A page-1 response replaces it, and later pages are appended
     * to it in place.
     */
    public List<OrderFormModel> mOrderForms;

    /**
     * Makes onResume start the automatic refresh only once: the first time the fragment resumes
     * while logged in.
     */
    public boolean isFirst = true;

    @Override
    public Drawable emptyDrawable() {
        return ResourcesUtils.getDrawable(R.drawable.ic_order_empty);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.REFRESH;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.RensaFen;
    }

    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mRvList = (RecyclerView) mView.findViewById(R.id.rv_list);
        mViewStateNotLogin = mView.findViewById(R.id.view_state_not_login);
        mBtnLogin = (Button) mView.findViewById(R.id.btn_login);

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built with whatever mOrderForms holds now, possibly null before any load.
        // Later results reach it through setDataSet.
        mAdapter = new ServiceAdapter(mContext, mOrderForms, orderType);
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnServiceContentClickListener(new OnServiceContentClickListener() {
            @Override
            public void onClick(OrderFormModel orderFormModel, int position) {
                Intent intent = new Intent(mContext, ServiceDetailActivity.class);
                intent.putExtra("OrderFormModel", ParcelUtils.wrap(orderFormModel));
                // Coordinates travel as strings built by concatenation, e.g. latitude 31.2 becomes
                // "31.2". "Poi" is added only when the location has a non-empty name.
                intent.putExtra("Latitude", mLocation.getLatitude() + "");
                intent.putExtra("Longitude", mLocation.getLongitude() + "");
                if (!TextUtils.isEmpty(mLocation.getName())) {
                    intent.putExtra("Poi", mLocation.getName());
                }
                intent.putExtra("ServiceType", mServiceType);
                pushActivity(intent);
            }
        });

        // 报价详情
        mAdapter.setOnOrderFormDetailClickListener(new OnOrderFormDetailClickListener() {
            @Override
            public void onClick(OrderFormModel orderFormModel, int position) {
                // Same extras as the content click except "Poi", which this screen is not given.
                Intent intent = new Intent(mContext, ServiceQuotePriceShopsActivity.class);
                intent.putExtra("OrderFormModel", ParcelUtils.wrap(orderFormModel));
                intent.putExtra("Latitude", mLocation.getLatitude() + "");
                intent.putExtra("Longitude", mLocation.getLongitude() + "");
                intent.putExtra("ServiceType", mServiceType);
                pushActivity(intent);
            }
        });

        // throttleFirst passes the first click and drops any others within DURATION seconds, so
        // quick repeated taps open one login screen. addDisposable keeps the subscription owned by
        // the fragment.
        addDisposable(RxView.clicks(mBtnLogin).throttleFirst(DURATION, TimeUnit.SECONDS).subscribe(o -> {

            // 去登录
            presentActivity(LoginActivity.class);
        }));
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The location comes from the "Location" argument; setLocation can replace it later.
            mLocation = (Location) ParcelUtils.unwrap(getArguments().getParcelable("Location"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state is checked on every resume, so a login or logout made elsewhere updates the
        // banner when the user returns.
        if (AppManager.getInstance().isLogin()) {
            // 已经登录
            mViewStateNotLogin.setVisibility(View.GONE);
            if (isFirst) {
                beginRefresh();
                isFirst = false;
            }
        } else {
            // 未登录, 显示没有登录
            mViewStateNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (AppManager.getInstance().isLogin()) {
            // Resetting page to 1 makes the success handler replace the list instead of appending
            // to it.
            page = 1;
            mPresenter.requestOrderFormList(orderType, page);
        } else {
            // 未登录, 显示没有登录
            mViewStateNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (AppManager.getInstance().isLogin()) {
            // Before one successful load mDataSetModel is null, so load-more asks for the first
            // page. Once page reaches the total page count, load-more does nothing.
            if (mDataSetModel == null) {
                mPresenter.requestOrderFormList(orderType, page);
            } else if (page < mDataSetModel.getTotalPages()) {
                page++;
                mPresenter.requestOrderFormList(orderType, page);
            }
        } else {
            // 未登录, 显示没有登录
            mViewStateNotLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestOrderFormListSuccess(DataSetModel dataSetModel) {

        // A first load or a page-1 response replaces everything. Otherwise the page is merged:
        // with 10 orders shown and page 2 of 3 bringing 10 more, the list grows to 20, and page
        // and total pages are taken from the new response.
        if (mDataSetModel == null || page == 1) {
            // 直接赋值
            mDataSetModel = dataSetModel;
            // If the response carries no order list, the previously shown orders stay.
            if (mDataSetModel.getOrderForms() != null) {
                mOrderForms = mDataSetModel.getOrderForms();
            }
        } else {
            // 重新赋值
            mDataSetModel.setPage(dataSetModel.getPage());
            mDataSetModel.setTotalPages(dataSetModel.getTotalPages());
            mDataSetModel.setItems(dataSetModel.getItems());
            // The combined list is stored back into mDataSetModel, so the metadata and the adapter
            // share one list.
            mOrderForms.addAll(dataSetModel.getOrderForms());
            mDataSetModel.setOrderForms(mOrderForms);
        }

        // The whole list is handed over and fully redrawn, with no per-item change events.
        mAdapter.setDataSet(mOrderForms);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoginNotification() {
        // Unlike onResume, this refreshes whether or not isFirst has already been cleared.
        mViewStateNotLogin.setVisibility(View.GONE);
        beginRefresh();
    }

    @Override
    public void onPublishServiceSuccessNotification(PublishServiceType publishServiceType) {

        // Refreshes only when the published service matches this tab's type or is All.
        if (publishServiceType == mPublishServiceType || publishServiceType == PublishServiceType.All) {
            beginRefresh();
        }
    }

    @Override
    public void onServiceDetalCancelOrderNotification(ServiceType serviceType, Long id, String orderStatus) {
        // Cancel, appointment and comment events all patch the order's status in place instead of
        // reloading.
        notifyAdapterDataSetChanged(serviceType, id, orderStatus);
    }

    @Override
    public void onServiceSuccessfulAppointmentNotification(ServiceType serviceType, Long id, String orderStatus) {
        notifyAdapterDataSetChanged(serviceType, id, orderStatus);
    }

    @Override
    public void onCommentCompleteNotification(ServiceType serviceType, Long id, String orderStatus) {
        notifyAdapterDataSetChanged(serviceType, id, orderStatus);
    }

    @Override
    public void onApplyRefundSuccessNotification(ServiceType serviceType) {
        // A refund triggers a full reload rather than a status patch.
        if (serviceType == mServiceType) {
            beginRefresh();
        }
    }

    /**
     * Acts only when the event's service type matches this tab. Orders are searched in list order
     * and matched by Long.equals on the id, and only the first match is updated. When no order
     * matches, the list is still redrawn unchanged.
     */
    private void notifyAdapterDataSetChanged(ServiceType serviceType, Long id, String orderStatus) {
        if (serviceType == mServiceType) {
            for (OrderFormModel orderFormModel : mOrderForms) {
                if (orderFormModel.getId().equals(id)) {
                    orderFormModel.setOrderStatus(orderStatus);
                    break;
                }
            }
            mDataSetModel.setOrderForms(mOrderForms);
            mAdapter.setDataSet(mOrderForms);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View.OnClickListener onReloadClickListener() {
        return view -> beginRefresh();
    }

    /**
     * Replaces the location that later item taps put into their intents.
     */
    public void setLocation(Location location) {
        mLocation = location;
    }
}
