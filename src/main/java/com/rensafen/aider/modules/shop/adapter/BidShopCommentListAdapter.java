/*
 * Shows a shop's comments as a list whose row 0 is a grid of filter tabs and whose later rows are
 * either comments or a single empty or error row. The caller feeds state through setData or the
 * empty and error setters, then has to notify the adapter itself, because none of these setters
 * does. The header row builds a fresh BidShopCommentListHeaderAdapter on every bind from the
 * stored labels, counts and filter, and reports tab taps through OnHeaderItemSelectedListener.
 * Comment rows fill a BidShopDetailCommentAdapter.CommentViewHolder from the matching CommentModel
 * and pass photo and row taps to the listeners set from outside.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.service.OrderFormItemModel;
import com.rensafen.aider.model.service.OrderFormModel;
import com.rensafen.aider.model.shop.CommentDataModel;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.modules.shop.enumerate.BidShopCommentImageLayout;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.common.listener.recyclerview.RecyclerOnItemClickListener;
import com.rensafen.aider.other.extension.GridSpacingItemDecoration;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BidShopCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; only position 0 is TYPE_HEADER.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_COMMENT = 2;

    /**
     * Column count of the header tab grid, shared by its GridLayoutManager and its spacing
     * decoration so the gaps line up with the columns.
     */
    private final int HEADER_SPAN_COUNT = 4;

    /**
     * Gap in pixels between header tabs, taken from the qb_px_10 dimension and rounded in the
     * constructor.
     */
    private int SPACING;

    private Context context;

    private CommentDataModel data;
    /**
     * Mirrors data.getComments(); adapter position i (i ≥ 1) shows comments.get(i - 1).
     */
    private List<CommentModel> comments;
    /**
     * Tab labels from a string array resource; their order has to match the count mapping in
     * BidShopCommentListHeaderAdapter.onBindViewHolder.
     */
    private List<String> headerDatas;

    /**
     * Header tab index that is shown as selected whenever the header row is bound; it is passed to
     * the header adapter as its starting selection.
     */
    private int filter;

    /**
     * Message for the error row; a null or empty value leaves the text the view already shows.
     */
    private String errDesc;

    /**
     * 评论图片列表
     */
    private List<String> mPhotoUrls;

    /**
     * All three listeners are optional, and each use checks for null.
     */
    private BidShopDetailCommentAdapter.OnCommentImageClickListener onCommentImageClickListener;
    private BidShopDetailAdapter.OnCommentItemClickListener onCommentItemClickListener;
    private OnHeaderItemSelectedListener onHeaderItemSelectedListener;

    /**
     * The setters never leave both flags true; either one replaces the comment rows with a single
     * placeholder row at position 1.
     */
    private boolean isShowEmptyView;
    private boolean isShowErrorView;

    /**
     * Pieces joined into the car model text; barNumber and dot come from string resources.
     */
    private String blank;
    private String barNumber;
    private String dot;

    /**
     * mPhotoUrls is created here only when data has a non-empty comment list, and setData creates
     * it otherwise. Both state flags start false, so null data gives 0 rows and an empty comment
     * list gives the header row alone.
     */
    public BidShopCommentListAdapter(Context context, CommentDataModel data, int filter) {
        this.context = context;
        this.data = data;
        this.filter = filter;

        if (data != null) {
            comments = data.getComments();
            if (comments != null && !comments.isEmpty()) {
                mPhotoUrls = new ArrayList<>();
            }
        }

        headerDatas = Arrays.asList(ResourcesUtils.getStringArray(R.array.bid_shop_comment_list_header_data));

        SPACING = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10));

        blank = " ";
        barNumber = ResourcesUtils.getString(R.string.bar_number);
        dot = ResourcesUtils.getString(R.string.dot);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Header and comment rows use different layouts; comment rows use the holder type of
        // BidShopDetailCommentAdapter.
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_comment_list, null);
            return new ViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_comment, null);
        return new BidShopDetailCommentAdapter.CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);

            // The layout manager and decoration are added once per holder, because a recycled
            // holder already has them and a second decoration would stack the gaps.
            if (viewHolder.recyclerView.getLayoutManager() == null) {
                // Children without layout params get the full cell width and their content height.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, HEADER_SPAN_COUNT) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                viewHolder.recyclerView.setLayoutManager(gridLayoutManager);
                viewHolder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                        HEADER_SPAN_COUNT, SPACING, SPACING, false));
            }

            // A new header adapter on each bind picks up the current data and filter, so a tab
            // picked by tapping lasts only until the next rebind unless setFilter records it.
            final BidShopCommentListHeaderAdapter adapter =
                    new BidShopCommentListHeaderAdapter(headerDatas, data, filter);
            viewHolder.recyclerView.setAdapter(adapter);
            // A tap marks the tab selected, redraws the grid, then passes the tab index to the
            // outside listener.
            replaceItemTouchListener(viewHolder.recyclerView, new RecyclerOnItemClickListener(viewHolder.recyclerView) {
                @Override
                public void onItemClick(View v, int position) {
                    adapter.setSelectedItemPosition(position);
                    adapter.notifyDataSetChanged();
                    if (onHeaderItemSelectedListener != null) {
                        onHeaderItemSelectedListener.onSelectedItem(v, position);
                    }
                }
            });
        } else {
            final BidShopDetailCommentAdapter.CommentViewHolder viewHolder =
                    (BidShopDetailCommentAdapter.CommentViewHolder) holder;
            // The three panels are each set on every bind so a recycled holder that showed a
            // different state is fully reset.
            if (isShowEmptyView) {
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.llParentError.setVisibility(View.GONE);
                viewHolder.llParentEmpty.setVisibility(View.VISIBLE);
            } else if (isShowErrorView) {
                viewHolder.llContent.setVisibility(View.GONE);
                viewHolder.llParentEmpty.setVisibility(View.GONE);
                viewHolder.llParentError.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(errDesc)) {
                    viewHolder.tvErrorDesc.setText(errDesc);
                }
            } else {
                viewHolder.llParentEmpty.setVisibility(View.GONE);
                viewHolder.llParentError.setVisibility(View.GONE);
                viewHolder.llContent.setVisibility(View.VISIBLE);
                // Shifted by one for the header row: position 1 shows comments.get(0).
                final CommentModel model = comments.get(position - 1);

                ImageLoader.withCircleTransform(
                        context,
                        model.getUser().getThumbAvatar(),
                        viewHolder.ivAvatar);

                viewHolder.tvNickname.setText(model.getUser().getNickname());

                viewHolder.ratingBar.setRating(model.getTotalScore());
                viewHolder.ratingBar.setEnabled(false);
                // One decimal place, e.g. a score of 4 shows "4.0".
                viewHolder.tvFavoriteScore.setText(
                        String.format("%.1f", model.getTotalScore()));

                // Keeps the text before the first space, e.g. "A B" becomes "A".
                viewHolder.tvCommentTime.setText(model.getCreateTime().split(" ")[0]);

                if (!TextUtils.isEmpty(model.getContent())) {
                    viewHolder.tvContent.setText(model.getContent());
                    viewHolder.tvContent.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvContent.setVisibility(View.GONE);
                }

                // The photo grid shows only when the comment has images; otherwise it is hidden so
                // a recycled row does not keep another comment's photos.
                if (model.getCommentImages() != null && !model.getCommentImages().isEmpty()) {
                    final int spanCount = ResourcesUtils.getInteger(
                            R.integer.bid_shop_detail_comment_photo_grid_span_count);
                    final int spacing = Math.round(ResourcesUtils.getDimension(
                            R.dimen.bid_shop_detail_comment_grid_gap));

                    BidShopDetailCommentAtlasAdapter adapter =
                            new BidShopDetailCommentAtlasAdapter(
                                    context, model.getCommentImages(), BidShopCommentImageLayout.Grid);

                    // Same one-time setup per holder as the header grid.
                    if (viewHolder.rvGrid.getLayoutManager() == null) {
                        viewHolder.rvGrid.setLayoutManager(new GridLayoutManager(context, spanCount));
                        viewHolder.rvGrid.addItemDecoration(new GridSpacingItemDecoration(
                                spanCount, spacing, spacing, false));
                    }
                    viewHolder.rvGrid.setAdapter(adapter);
                    viewHolder.rvGrid.setVisibility(View.VISIBLE);
                    viewHolder.rvGrid.setNestedScrollingEnabled(false);
                    // Replaces the previous tap listener so the click uses the model of the
                    // comment bound now.
                    replaceItemTouchListener(viewHolder.rvGrid,
                            new RecyclerOnItemClickListener(viewHolder.rvGrid) {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // Each tap refills the shared mPhotoUrls with this comment's
                                    // original-size image URLs and hands that list and the tapped
                                    // index to the listener.
                                    mPhotoUrls.clear();
                                    for (CommentModel.CommentImage image : model.getCommentImages()) {
                                        mPhotoUrls.add(image.getOrigUrl());
                                    }

                                    if (onCommentImageClickListener != null) {
                                        onCommentImageClickListener.onClick(viewHolder.rvGrid, mPhotoUrls, position);
                                    }
                                }
                            });
                } else {
                    viewHolder.rvGrid.setVisibility(View.GONE);
                }

                OrderFormModel orderForm = model.getOrderForm();

                // Brand, barNumber and produce, joined by single spaces.
                viewHolder.tvCarModel.setText(
                        orderForm.getCarBrand() + blank
                                + barNumber + blank + orderForm.getCarBrandProduce());

                // "1" and "2" choose the bid price or fixed price label; any other value leaves
                // the text as it was.
                if (orderForm.getOrderType().equals("1")) {
                    viewHolder.tvOrderType.setText(ResourcesUtils.getString(R.string.home_publish_bid_price));
                } else if (orderForm.getOrderType().equals("2")) {
                    viewHolder.tvOrderType.setText(ResourcesUtils.getString(R.string.home_publish_fix_price));
                }

                // Builds the tag followed by categories joined by 、: tag T with categories A and B
                // gives "TA、B、", and deleteCharAt then drops the trailing 、 to leave "TA、B".
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(ResourcesUtils.getString(R.string.bid_shop_detail_comment_tag_serv_item));
                for (OrderFormItemModel orderFormItemModel : orderForm.getOrderFormItems()) {
                    stringBuilder.append(orderFormItemModel.getServCategory());
                    stringBuilder.append("、");
                }
                stringBuilder.deleteCharAt(stringBuilder.toString().length() - 1);

                viewHolder.tvServItem.setText(stringBuilder.toString());

                // Appends the total price cut at the first match of dot; String.split reads dot as
                // a regular expression.
                viewHolder.tvOrderPrice.setText(
                        ResourcesUtils.getString(R.string.bid_shop_detail_comment_tag_spend)
                                + orderForm.getTotalPrice().split(dot)[0]);

                // position 0 is the header, so the last comment sits at comments.size()
                if (comments.size() == position) {
                    viewHolder.vDivideLine.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.vDivideLine.setVisibility(View.VISIBLE);
                }

                // The reply is shown after the reply label and is hidden when empty.
                if (TextUtils.isEmpty(model.getReply())) {
                    viewHolder.tvReplyContent.setVisibility(View.GONE);
                } else {
                    viewHolder.tvReplyContent.setText(
                            ResourcesUtils.getString(R.string.bid_shop_comment_item_reply) + model.getReply());
                    viewHolder.tvReplyContent.setVisibility(View.VISIBLE);
                }

                viewHolder.itemView.setClickable(true);
                // A row tap sends the model and its adapter position, which counts the header, so
                // the first comment reports 1.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (onCommentItemClickListener != null) {
                        onCommentItemClickListener.onItemClick(model, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Empty and error states count the header plus one placeholder row.
        if (isShowEmptyView) {
            return 2;
        }
        if (isShowErrorView) {
            return 2;
        }
        // With no comment list there are no rows at all, not even the header.
        return comments == null ? 0 : comments.size() + 1;
    }

    /**
     * Sets the empty flag from whether the new list has comments, clears the error flag and
     * creates mPhotoUrls if needed. With null data only the data field changes, while comments and
     * the flags keep their old values. The list redraws only after the caller notifies the
     * adapter.
     */
    public void setData(CommentDataModel data) {
        this.data = data;
        if (data != null) {
            comments = data.getComments();
            if (comments == null || comments.isEmpty()) {
                isShowEmptyView = true;
            } else {
                isShowEmptyView = false;
            }
            isShowErrorView = false;
            if (mPhotoUrls == null) {
                mPhotoUrls = new ArrayList<>();
            }
        }
    }

    /**
     * Clears the error flag so that at most one placeholder state is set.
     */
    public void setShowEmptyView(boolean showEmptyView) {
        isShowErrorView = false;
        isShowEmptyView = showEmptyView;
    }

    /**
     * Clears the empty flag; errDesc is read when the placeholder row is bound.
     */
    public void setShowErrorView(boolean showErrorView, String errDesc) {
        isShowEmptyView = false;
        isShowErrorView = showErrorView;
        this.errDesc = errDesc;
    }

    /**
     * Takes effect the next time the header row is bound.
     */
    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setOnCommentImageClickListener(
            BidShopDetailCommentAdapter.OnCommentImageClickListener onCommentImageClickListener) {
        this.onCommentImageClickListener = onCommentImageClickListener;
    }

    public void setOnCommentItemClickListener(
            BidShopDetailAdapter.OnCommentItemClickListener onCommentItemClickListener) {
        this.onCommentItemClickListener = onCommentItemClickListener;
    }

    public void setOnHeaderItemSelectedListener(OnHeaderItemSelectedListener onHeaderItemSelectedListener) {
        this.onHeaderItemSelectedListener = onHeaderItemSelectedListener;
    }

    /**
     * Stores the current listener in the view's tag under R.id.recycler_view so the next bind of a
     * recycled holder can remove it. Without this, listeners would pile up and one tap would fire
     * once for each earlier bind, with that bind's model.
     */
    private void replaceItemTouchListener(RecyclerView recyclerView, RecyclerView.OnItemTouchListener listener) {
        Object old = recyclerView.getTag(R.id.recycler_view);
        if (old instanceof RecyclerView.OnItemTouchListener) {
            recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) old);
        }
        recyclerView.setTag(R.id.recycler_view, listener);
        recyclerView.addOnItemTouchListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header in every state, including empty and error.
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_COMMENT;
    }

    /**
     * Holder for the header row, which wraps the nested grid of tabs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Receives the tapped tab index, which follows the label order of headerDatas.
     */
    public interface OnHeaderItemSelectedListener {
        void onSelectedItem(View view, int selectedPosition);
    }

}
