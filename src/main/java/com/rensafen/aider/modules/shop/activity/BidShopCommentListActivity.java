/*
 * Shows a bid shop's comments as a paged list that can be filtered five ways: all, praise,
 * average, bad review and with pictures. Each filter keeps its own cached CommentDataModel and
 * page counter, while the shared currentPage carries the page for the next presenter request.
 * Picking a header tab either redraws that filter's cache or, when nothing is cached, begins a
 * refresh. onRefresh and onLoadMore work out the page and call the presenter, whose success
 * callback merges the response into the active filter's cache and redraws the adapter. Tapping a
 * comment opens its detail screen, and tapping a picture opens the image viewer.
 */
package com.rensafen.aider.modules.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.base.activity.ProgressStateActivity;
import com.rensafen.aider.base.view.BaseView;
import com.rensafen.aider.contract.shop.BidShopCommentListContract;
import com.rensafen.aider.databinding.ActivityBidShopCommentListBinding;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.modules.shop.adapter.BidShopCommentListAdapter;
import com.rensafen.aider.modules.shop.enumerate.BidShopCommentListType;
import com.rensafen.aider.other.libs.imageviewer.ImageViewer;
import com.rensafen.aider.other.libs.imageviewer.PhotoLoader;
import com.rensafen.aider.other.libs.imageviewer.listener.OnBrowseStatusListener;
import com.rensafen.aider.other.utils.ParcelUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StatusBar;
import com.rensafen.aider.presenter.shop.BidShopCommentListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BidShopCommentListActivity extends ProgressStateActivity<ActivityBidShopCommentListBinding, BidShopCommentListPresenter>
        implements BidShopCommentListContract.View {

    @Override
    public ActivityBidShopCommentListBinding viewBinding() {
        return ActivityBidShopCommentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void injectComponet() {
        getActivityComponet().inject(this);
    }

    @Override
    public BaseView.AnimationType loadingType() {
        return BaseView.AnimationType.REFRESH;
    }

    @Override
    public BaseView.ProgressStyle progressStyle() {
        return BaseView.ProgressStyle.RensaFen;
    }

    public RecyclerView mRvList;
    private BidShopCommentListAdapter mAdapter;
    /**
     * Per-filter caches, null until that filter's first successful response; switchTypeDataSet
     * treats null as not loaded yet.
     */
    private CommentDataModel allCommentData;
    private CommentDataModel praiseCommentData;
    private CommentDataModel averageCommentData;
    private CommentDataModel badReviewCommentData;
    private CommentDataModel withPictureCommentData;
    public ImageViewer mImageViewer;
    public String title;
    /**
     * Per-filter page counters; a value of 1 tells setCommentTypeData to replace that filter's
     * cache rather than append to it.
     */
    private int allCommentPage = 1;
    private int praiseCommentPage = 1;
    private int averageCommentPage = 1;
    private int badReviewCommentPage = 1;
    private int withPictureCommentPage = 1;
    /**
     * Selected filter, one more than the header position the adapter reports; the adapter is given
     * filter - 1 back, and the filter itself is sent as the request type.
     */
    private int filter = 1;
    /**
     * This is the page sent with the next request, and all filters share it. onLoadMore sets it
     * from the active filter's own data before sending it.
     */
    private int currentPage;
    private Long bidShopId;
    /**
     * The model currently handed to the adapter; null until a response arrives or a tab with
     * cached data is picked.
     */
    private CommentDataModel mCommentData;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);

        mRvList = (RecyclerView) findViewById(R.id.rv_list);
        mImageViewer = (ImageViewer) findViewById(R.id.image_viewer);
        title = getString(R.string.bid_shop_comment_list_title);
        mNavigationBar.setTitle(title);
        mNavigationBar.showShadow(true);


        mRvList.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
        ViewGroup.LayoutParams params = mRvList.getLayoutParams();
        // Wrap-content height lets the list size itself to its items instead of the layout's
        // declared height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRvList.setLayoutParams(params);

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));

        // Starts with no data and header position filter - 1, which is 0 for the initial filter of
        // 1.
        mAdapter = new BidShopCommentListAdapter(mContext, mCommentData, filter - 1);
        mRvList.setAdapter(mAdapter);

        // Opens the viewer on the tapped picture of that comment's image list, animating from the
        // clicked view.
        mAdapter.setOnCommentImageClickListener((v, imgs, position) -> {
            mImageViewer.overlayStatusBar(true)
                    .imageData(imgs)
                    .bindViewGroup(v)
                    .imageLoader(new PhotoLoader())
                    .playEnterAnim(true)
                    .playExitAnim(true)
                    .duration(300L)
                    .showIndex(true)
                    .dragMode(2)
                    .draggable(true)
                    .watch(position);
        });

        mImageViewer.setOnBrowseStatusListener(new OnBrowseStatusListener() {
            @Override
            public void onBrowseStatus(int status) {
                // Status 0 restores the white, light status bar set in initView; any other status
                // switches to a black, dark bar.
                if (status == 0) {
                    setStatusBarColor(R.color.white, StatusBar.Mode.LIGHT);
                } else {
                    setStatusBarColor(R.color.black, StatusBar.Mode.DARK);
                }
            }
        });

        mAdapter.setOnCommentItemClickListener((item, position) -> {
            Intent intent = new Intent(mContext, BidShopCommentDetailActivity.class);
            // The comment is wrapped with ParcelUtils so it can travel as an Intent extra under
            // the key "CommentModel".
            intent.putExtra("CommentModel", ParcelUtils.wrap(item));
            pushActivity(intent);
        });

        mAdapter.setOnHeaderItemSelectedListener((view, position) -> {
            // Header positions count from 0, so position 2 gives filter 3; the chain below picks
            // the cache whose type equals it.
            filter = position + 1;
            if (filter == BidShopCommentListType.All.getType()) {
                switchTypeDataSet(allCommentData);

            } else if (filter == BidShopCommentListType.Praise.getType()) {
                switchTypeDataSet(praiseCommentData);

            } else if (filter == BidShopCommentListType.Averag.getType()) {
                switchTypeDataSet(averageCommentData);

            } else if (filter == BidShopCommentListType.BadReview.getType()) {
                switchTypeDataSet(badReviewCommentData);

            } else if (filter == BidShopCommentListType.WithPicture.getType()) {
                switchTypeDataSet(withPictureCommentData);
            }
        });
    }

    private void switchTypeDataSet(CommentDataModel dataModel) {
        if (dataModel == null) {
            // Nothing cached for this filter yet, so a refresh is begun instead of drawing; the
            // response then fills the cache and redraws.
            beginRefresh();
        } else {
            if (dataModel.getComments() == null || dataModel.getComments().isEmpty()) {
                mAdapter.setShowEmptyView(true);
            } else {
                mAdapter.setShowEmptyView(false);
            }
            // Cached data is shown as it is and no request is sent, so returning to a loaded tab
            // keeps every page it already loaded.
            this.mCommentData = dataModel;
            mAdapter.setFilter(filter - 1);
            mAdapter.setData(mCommentData);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            bidShopId = getIntent().getLongExtra("BidShopId", 0L);

            // A missing extra yields 0, and then no request is started.
            if (bidShopId != 0) {
                beginRefresh();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (filter == BidShopCommentListType.All.getType()) {
            // A refresh always restarts the active filter at page 1 and sets currentPage to 1, so
            // the response replaces that filter's cache.
            allCommentPage = initRequestPage(allCommentPage);

        } else if (filter == BidShopCommentListType.Praise.getType()) {
            praiseCommentPage = initRequestPage(praiseCommentPage);

        } else if (filter == BidShopCommentListType.Averag.getType()) {
            averageCommentPage = initRequestPage(averageCommentPage);

        } else if (filter == BidShopCommentListType.BadReview.getType()) {
            badReviewCommentPage = initRequestPage(badReviewCommentPage);

        } else if (filter == BidShopCommentListType.WithPicture.getType()) {
            withPictureCommentPage = initRequestPage(withPictureCommentPage);
        }

        mPresenter.requestBidShopCommentList(bidShopId, currentPage, filter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (filter == BidShopCommentListType.All.getType()) {
            // Example: with page 1 of All loaded, allCommentPage becomes 2 and page 2 is
            // requested; with no cache yet, the stored counter is sent unchanged.
            allCommentPage = nextRequestPage(allCommentData, allCommentPage);

        } else if (filter == BidShopCommentListType.Praise.getType()) {
            praiseCommentPage = nextRequestPage(praiseCommentData, praiseCommentPage);

        } else if (filter == BidShopCommentListType.Averag.getType()) {
            averageCommentPage = nextRequestPage(averageCommentData, averageCommentPage);

        } else if (filter == BidShopCommentListType.BadReview.getType()) {
            badReviewCommentPage = nextRequestPage(badReviewCommentData, badReviewCommentPage);

        } else if (filter == BidShopCommentListType.WithPicture.getType()) {
            withPictureCommentPage = nextRequestPage(withPictureCommentData, withPictureCommentPage);
        }
        mPresenter.requestBidShopCommentList(bidShopId, currentPage, filter);
    }

    /**
     * Sets the shared currentPage to the page after the filter's loaded page and returns it.
     */
    private int nextRequestPage(CommentDataModel data, int page) {
        return currentPage = data == null ? page : data.getPage() + 1;
    }

    /**
     * Ignores its argument; a refresh always asks for page 1.
     */
    private int initRequestPage(int i) {
        return currentPage = 1;
    }

    @Override
    public void onRequestBidShopCommentListSuccess(CommentDataModel model) {
        // Both indicators are stopped because this callback answers either a refresh or a
        // load-more.
        finishRefresh();
        finishLoadMore();

        // The empty or content state follows this response's own comment list, judged before it is
        // merged into the cache.
        if (model != null) {
            if (model.getComments() == null || model.getComments().isEmpty()) {
                mAdapter.setShowEmptyView(true);
                setState(BaseView.StateType.EMPTY);
            } else {
                mAdapter.setShowEmptyView(false);
                setState(BaseView.StateType.CONTENT);
            }
        }
        // The response is stored under whichever filter is selected when it arrives;
        // setCommentTypeData also points mCommentData at the result.
        if (filter == BidShopCommentListType.All.getType()) {
            allCommentData = setCommentTypeData(allCommentData, allCommentPage, model);

        } else if (filter == BidShopCommentListType.Praise.getType()) {
            praiseCommentData = setCommentTypeData(praiseCommentData, praiseCommentPage, model);

        } else if (filter == BidShopCommentListType.Averag.getType()) {
            averageCommentData = setCommentTypeData(averageCommentData, averageCommentPage, model);

        } else if (filter == BidShopCommentListType.BadReview.getType()) {
            badReviewCommentData = setCommentTypeData(badReviewCommentData, badReviewCommentPage, model);

        } else if (filter == BidShopCommentListType.WithPicture.getType()) {
            withPictureCommentData = setCommentTypeData(withPictureCommentData, withPictureCommentPage, model);
        }

        mAdapter.setFilter(filter - 1);
        mAdapter.setData(mCommentData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestBidShopCommentListError(String msg) {
        finishRefresh();
        finishLoadMore();
        // The adapter keeps the last displayed data and is told to show the error message with it.
        mAdapter.setShowErrorView(true, msg);
        setState(BaseView.StateType.ERROR);
        mAdapter.setFilter(filter - 1);
        mAdapter.setData(mCommentData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 设置不同类型评论的评论列表数据
     */
    private CommentDataModel setCommentTypeData(CommentDataModel commentData, int commentPage, CommentDataModel model) {
        // 如果进行数据刷新
        if (commentData == null || commentPage == 1) {
            commentData = model;

        } else {
            // Later pages take counts and page totals from the newest response but append its
            // comments, so the cache holds every page loaded so far; the cached comment list must
            // not be null.
            commentData.setPage(model.getPage());
            commentData.setTotalCount(model.getTotalCount());
            commentData.setPraiseCount(model.getPraiseCount());
            commentData.setAverageCount(model.getAverageCount());
            commentData.setBadReviewCount(model.getBadReviewCount());
            commentData.setWithPictureCount(model.getWithPictureCount());
            commentData.setItems(model.getItems());
            commentData.setTotalPages(model.getTotalPages());
            commentData.getComments().addAll(model.getComments());
        }
        // The merged model becomes the one the caller passes to the adapter.
        this.mCommentData = commentData;

        // Example: page 2 of 3 sets currentPage to 3 and keeps load-more enabled; page 3 of 3
        // marks no more data.
        if (commentData.getPage() < commentData.getTotalPages()) {
            // The next page is the response page + 1.
            currentPage = commentData.getPage() + 1;
            setNoMoreData(false);

        } else {
            setNoMoreData(true);
        }
        return commentData;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The image viewer sees each key first; when it consumes one, the activity's default
        // handling is skipped.
        boolean consume = mImageViewer.onKeyDown(keyCode, event);
        if (consume) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
