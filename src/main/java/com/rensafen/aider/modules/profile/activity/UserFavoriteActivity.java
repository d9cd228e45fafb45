/*
 * Shows the user's favorited bid shops as a paged list, fetched through the presenter with the
 * user id, latitude, longitude and page number taken from the launching intent. Tapping a row
 * opens the shop detail screen with that shop and a LatLon built from the same coordinates.
 * Long-pressing a row opens a popup menu, and choosing from it asks the presenter to delete that
 * favorite. The presenter answers through the success and fail callbacks, which replace or extend
 * the list and keep `page`, `mDataSet` and the no-more-data flag in step. `deleteFavoritePosition`
 * carries the long-pressed row from the menu click to the delete-success callback.
 */
package com.rensafen.aider.modules.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.profile.UserFavoriteContract;
import com.rensafen.aider.databinding.ActivityUserFavoriteBinding;
import com.rensafen.aider.model.base.BaseModel;
import com.rensafen.aider.model.base.DataSetModel;
import com.rensafen.aider.model.local.LatLon;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.modules.shop.activity.BidShopDetailActivity;
import com.rensafen.aider.modules.shop.adapter.BidShopAdapter;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemLongClickListener;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.presenter.profile.UserFavoritePresenter;
import com.rensafen.aider.widgets.toast.ACToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class UserFavoriteActivity extends ProgressStateActivity<ActivityUserFavoriteBinding, UserFavoritePresenter> implements UserFavoriteContract.View {

    private Long userId;
    private String lat;
    private String lon;
    /**
     * One-based page number. Only onLoadMore raises it and onRefresh resets it to 1, and a failed
     * request lowers it by one, so it always names the last page that loaded or is loading.
     */
    private int page = 1;
    /**
     * All loaded shops in display order. The first page replaces it and later pages extend it, so
     * adapter positions index straight into it.
     */
    private List<BidShopModel> mBidShops;
    /**
     * The latest successful response. Its getTotalPages() decides whether load-more asks for
     * another page.
     */
    private DataSetModel mDataSet;

    private BidShopAdapter mAdapter;

    public RecyclerView mRvList;

    public String title;

    /**
     * -1 means no delete is pending. It is set when a menu item is chosen and reset when the
     * delete fails.
     */
    private int deleteFavoritePosition = -1;

    @Override
    public ActivityUserFavoriteBinding viewBinding() {
        return ActivityUserFavoriteBinding.inflate(getLayoutInflater());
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
    public String emptyText() {
        return ResourcesUtils.getString(R.string.user_favorite_act_empty_text);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRvList = findViewById(R.id.rv_list);

        title = getString(R.string.user_favorite_act_title);

        mNavigationBar.setTitle(title);

        this.mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        this.mAdapter = new BidShopAdapter(mContext, mBidShops);
        this.mRvList.setAdapter(mAdapter);

        // The clicked position indexes mBidShops, which is the same list the adapter was last
        // given.
        mRvList.addOnItemTouchListener(new RecyclerOnItemClickListener(mRvList) {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, BidShopDetailActivity.class);
                BidShopModel model = mBidShops.get(position);
                // The coordinate strings kept from the intent are parsed here for the detail
                // screen.
                LatLon locationPoint = new LatLon(Double.parseDouble(lat), Double.parseDouble(lon));
                intent.putExtra("BidShopModel", ParcelUtils.wrap(model));
                intent.putExtra("LocationPoint", ParcelUtils.wrap(locationPoint));
                pushActivity(intent);
            }
        });

        this.mRvList.addOnItemTouchListener(new RecyclerOnItemLongClickListener(mRvList) {
            @Override
            public void onItemLongClick(View view, int position) {
                PopupMenu popupMenu = new PopupMenu(mContext, view, Gravity.END | Gravity.END);
                popupMenu.inflate(R.menu.user_favorite_option);

                Menu menu = popupMenu.getMenu();
                // The title is read from the inflated menu so the colored span wraps the resource
                // text unchanged.
                CharSequence cancelFavoriteTitle = popupMenu.getMenu().findItem(R.id.menu_cancel_favorite).getTitle();
                menu.findItem(R.id.menu_cancel_favorite).setTitle(createMenuTitleSpannableString(cancelFavoriteTitle, R.color.colorMainRed));

                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        setProgressText(ResourcesUtils.getString(R.string.progress_text_requesting));
                        showProgressIndicator(null, BaseView.ProgressStyle.ActivityIndicator);
                        // The position is stored before the request starts, so the success
                        // callback knows which row to remove.
                        deleteFavoritePosition = position;
                        mPresenter.requestDeleteCollectBidShop(mBidShops.get(position).getId());
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // UserId falls back to 0 when the intent does not carry it.
        userId = getIntent().getLongExtra("UserId", 0L);
        lat = getIntent().getStringExtra("Latitude");
        lon = getIntent().getStringExtra("Longitude");
        // The first page is requested here only when both coordinates arrived with the intent.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
            getLocationInfo();
        } else {
            mPresenter.requestUserCollects(userId, lat, lon, page);
        }
    }

    private void getLocationInfo() {
    }

    //设置操作字体属性(标题颜色)
    private SpannableStringBuilder createMenuTitleSpannableString(CharSequence title, @ColorRes int color) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        ForegroundColorSpan span = new ForegroundColorSpan(ResourcesUtils.getColor(color));
        // The span covers the whole title, from 0 to its length, and INCLUSIVE_INCLUSIVE also
        // applies the color to text later inserted at either edge.
        spannableString.setSpan(span, 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success callback replace the list instead of appending to
        // it.
        page = 1;
        mPresenter.requestUserCollects(userId, lat, lon, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mDataSet is only set after a successful page load; before that, load-more asks for the
        // first page again.
        if (mDataSet == null) {
            mPresenter.requestUserCollects(userId, lat, lon, page);
        } else if (page < mDataSet.getTotalPages()) {
            page += 1;
            mPresenter.requestUserCollects(userId, lat, lon, page);
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onRequestUserCollectsSuccess(DataSetModel dataSetModel) {
        this.mDataSet = dataSetModel;

        // Page 1 comes from a first load or a refresh, so it replaces the list.
        if (page == 1) {
            mBidShops = dataSetModel.getBidshopList();
        } else {
            this.mBidShops.addAll(dataSetModel.getBidshopList());
        }
        this.mAdapter.setDataSet(mBidShops);
        this.mAdapter.notifyDataSetChanged();
        resetAnimationType();
    }

    @Override
    public void onRequestUserCollectsFail() {
        // This undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. Page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
        resetAnimationType();
    }

    private void resetAnimationType() {
        // This local copy of the field lets the checks below read getTotalPages() through the
        // BaseModel type.
        BaseModel mDataSet = this.mDataSet;
        // After the first response, the PROGRESS loading style becomes pull-to-refresh with error
        // popups turned off. The check makes this happen only once.
        if (animationType != BaseView.AnimationType.REFRESH) {
            isPopUpErrorDescription = false;
            setAnimationType(BaseView.AnimationType.REFRESH);
            setProgressStyle(BaseView.ProgressStyle.RensaFen);
        }
        if (mDataSet != null) {
            // For example, page 3 of 3 turns load-more off, while page 2 of 3 leaves it on.
            if (page >= mDataSet.getTotalPages()) {
                setNoMoreData(true);
            } else {
                setNoMoreData(false);
            }
        } else {
            setNoMoreData(false);
        }
    }

    @Override
    public void onRequestDeleteCollectBidShopSuccess() {
        dismissDialog();
        // The row stored at long-press time is removed, and the adapter is refreshed. Removing the
        // last row switches the screen to the empty state.
        this.mBidShops.remove(deleteFavoritePosition);
        this.mAdapter.setDataSet(mBidShops);
        this.mAdapter.notifyDataSetChanged();
        if (mBidShops.isEmpty()) {
            stateEmpty();
        }
    }

    @Override
    public void onRequestDeleteCollectBidShopFail(String content) {
        dismissDialog();
        ACToast.showInfo(this, content, 0);
        // Clearing the stored position leaves no delete pending after a failure.
        deleteFavoritePosition = -1;
    }
}
