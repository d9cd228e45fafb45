/*
 * Shows a store's detail page as a fixed column of eight rows: photo banner, info block, service
 * items, service scores and comments, with spacer rows between them. All rows read from the one
 * BidShopModel held in model, and each bind builds the nested adapters (banner pager, service
 * lists, comment list) afresh from it. Taps in the info, banner and comment rows go to optional
 * listener fields, which are set through the setters and may be null. The first banner bind for a
 * given model inserts the store's facade image at the front of that model's picture list, so the
 * held model is changed, not only read.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.model.shop.CommentModel;
import com.rensafen.aider.other.common.adaper.RecyclerViewDecorationViewHolder;
import com.rensafen.aider.other.extension.components.ACSpannableTextView;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.rensafen.aider.other.utils.StringUtils;

import java.util.Arrays;

/**
 * 门店建单详情页面适配器
 *
 */
public class BidShopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** SECTION 类型 */
    private final int TYPE_BANNER = 0;
    /**
     * View type ids are plain even numbers compared by value. getItemViewType and
     * onCreateViewHolder both switch on them, and any id that onCreateViewHolder does not list,
     * TYPE_ITEM_SPACING included, falls to its spacer branch.
     */
    private final int TYPE_INFO = 2;
    private final int TYPE_SERV_ITEM = 4;
    private final int TYPE_SERV_SCORE = 6;
    private final int TYPE_COMMENT = 8;
    /** SECTION 之间的间隔 */
    private final int TYPE_ITEM_SPACING = 16;
    /**
     * Passed to BidShopDetailCommentAdapter as its limit argument when the comment section is
     * bound.
     */
    private final int MAX_COMMENT_ITEMS = 2;

    /**
     * Row order. Only its length is read, as the item count. getItemViewType repeats the same
     * order in its own switch, so a change here must be made there as well.
     */
    private int[] mTypes;

    private Context context;

    private BidShopModel model;

    private OnCallPhoneClickListener onCallPhoneClickListener;
    private OnFavoriteClickListener onFavoriteClickListener;
    private OnNavigationClickListener onNavigationClickListener;
    private OnCommentItemClickListener onCommentItemClickListener;
    private BidShopDetailCommentAdapter.OnCommentImageClickListener onCommentImageClickListener;
    private BidShopDetailBannerAdapter.OnBannerItemClick onBannerItemClick;

    /**
     * Separator string resource, read once in the constructor and used as the split pattern for
     * both the service item and the service mode strings.
     */
    private String comma;

    /** The model whose picture list already holds the facade image */
    private BidShopModel facadeInsertedModel;

    /**
     * model may be null. getItemCount then reports no rows until setDataSet supplies a model and
     * the caller notifies the adapter.
     */
    public BidShopDetailAdapter(Context context, BidShopModel model) {
        super();
        this.context = context;
        this.model = model;

        mTypes = new int []{
            TYPE_BANNER,
            TYPE_INFO,
            TYPE_ITEM_SPACING,
            TYPE_SERV_ITEM,
            TYPE_ITEM_SPACING,
            TYPE_SERV_SCORE,
            TYPE_ITEM_SPACING,
            TYPE_COMMENT
        };

        comma = ResourcesUtils.getString(R.string.comma);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 7 follow mTypes; for example, position 4 is the spacer between the
        // service item and service score sections. Any other position is treated as a spacer.
        switch (position) {
            case 0:
                return TYPE_BANNER;
            case 1:
                return TYPE_INFO;
            case 2:
            case 4:
            case 6:
                return TYPE_ITEM_SPACING;
            case 3:
                return TYPE_SERV_ITEM;
            case 5:
                return TYPE_SERV_SCORE;
            case 7:
                return TYPE_COMMENT;
        }
        return TYPE_ITEM_SPACING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View mView;

        // Spacer rows get a bare FrameLayout; their height is applied later, in onBindViewHolder.
        switch (viewType) {
            case TYPE_BANNER:   // 门店图片区域
                mView = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_banner, parent, false);
                holder = new ShopBannerViewHolder(mView);
                break;
            case TYPE_INFO:     // 门店信息区域
                mView = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_info, parent, false);
                holder = new ShopInfoViewHolder(mView);
                break;
            case TYPE_SERV_ITEM:
                mView = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_serv_item_section, parent, false);
                holder = new ShopServItemViewHolder(mView);
                break;
            case TYPE_SERV_SCORE:
                // The score section reuses the service item section layout and differs only in its
                // holder class and its bind code.
                mView = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_serv_item_section, parent, false);
                holder = new ShopServScoreViewHolder(mView);
                break;
            case TYPE_COMMENT:
                // This is the only row inflated without a parent, so the root's layout_ attributes
                // from XML are not applied. The two-argument ShopCommentViewHolder constructor
                // also gives its inner list a layout manager.
                mView = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_comment_section, null);
                holder = new ShopCommentViewHolder(mView, context);
                break;
            default:
                FrameLayout mFrameLayout = new FrameLayout(context);
                holder = new RecyclerViewDecorationViewHolder(mFrameLayout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's view type, so each cast below matches the holder class
        // that onCreateViewHolder picked for that type.
        if (holder.getItemViewType() == TYPE_BANNER) {
            setShopBannerViewHolderData((ShopBannerViewHolder) holder);
        } else if (holder.getItemViewType() == TYPE_INFO) {
            setShopInfoViewHolderData((ShopInfoViewHolder) holder);
        } else if (holder.getItemViewType() == TYPE_SERV_ITEM) {
            ShopServItemViewHolder viewHolder = (ShopServItemViewHolder) holder;
            viewHolder.tvSectionTitle.setText(ResourcesUtils.getString(R.string.bid_shop_detail_section_title_serv_item));
            // getServItems must be non-null here. It is split on the comma resource, each part
            // becomes one row, and a new inner adapter is built on every bind.
            String[] servItems = model.getServItems().split(comma);

            BidShopDetailServItemAdapter adapter = new BidShopDetailServItemAdapter(Arrays.asList(servItems));

            viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.rvList.setNestedScrollingEnabled(false);
            viewHolder.rvList.setAdapter(adapter);
        } else if (holder.getItemViewType() == TYPE_SERV_SCORE) {
            ShopServScoreViewHolder viewHolder = (ShopServScoreViewHolder) holder;
            viewHolder.tvSectionTitle.setText(ResourcesUtils.getString(R.string.bid_shop_detail_section_title_serv_score));

            // The list is built from the service score and the efficiency score. How those values
            // become rows is left to BidShopDetailServScoreAdapter.
            BidShopDetailServScoreAdapter adapter = new BidShopDetailServScoreAdapter(model.getServScore(), model.getEfficienScore());

            viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.rvList.setNestedScrollingEnabled(false);
            viewHolder.rvList.setHasFixedSize(true);
            viewHolder.rvList.setAdapter(adapter);
        } else if (holder.getItemViewType() == TYPE_COMMENT) {
            setShopCommentViewHolderData((ShopCommentViewHolder) holder);
        } else {
            // Spacer rows are full width, and their height is the qb_px_10 dimension rounded to
            // whole pixels. It is set again on every bind.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10)));
            holder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        // There are eight rows whenever a model is set, whatever it contains, so a section with
        // missing data still gets its row.
        return model == null ? 0 : mTypes.length;
    }

    /**
     * Swaps the model without notifying, so rows rebind only after the caller calls a notify
     * method. A new model object differs by reference from facadeInsertedModel, so it gets its own
     * facade insertion.
     */
    public void setDataSet(BidShopModel model) {
        this.model = model;
    }

    public void setOnBannerItemClick(BidShopDetailBannerAdapter.OnBannerItemClick listener) {
        this.onBannerItemClick = listener;
    }

    public void setOnCallPhoneClickListener(OnCallPhoneClickListener listener) {
        this.onCallPhoneClickListener = listener;
    }

    public void setOnFavoriteClickListener(OnFavoriteClickListener listener) {
        this.onFavoriteClickListener = listener;
    }

    public void setOnNavigationClickListener(OnNavigationClickListener listener) {
        this.onNavigationClickListener = listener;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.onCommentItemClickListener = listener;
    }

    public void setOnCommentImageClickListener(BidShopDetailCommentAdapter.OnCommentImageClickListener listener) {
        this.onCommentImageClickListener = listener;
    }

    /**
     * Configures the pager on every bind, prepends the facade image once per model, then attaches
     * a fresh BidShopDetailBannerAdapter over the model's picture list.
     */
    public void setShopBannerViewHolderData(ShopBannerViewHolder viewHolder) {
        ViewPager2 viewPager2 = viewHolder.viewPager;

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setLayoutDirection(ViewPager2.LAYOUT_DIRECTION_LTR);
        viewPager2.setUserInputEnabled(true);
        viewPager2.setCurrentItem(0);

        // The facade is added only when its original and thumbnail URLs are both non-empty and
        // this exact model object (compared by identity) has not had it added yet.
        if (model != facadeInsertedModel && !TextUtils.isEmpty(model.getOrigFacade()) && !TextUtils.isEmpty(model.getThumbFacade())) {
            BidShopModel.BidShopMilieuImage milieuImage = new BidShopModel.BidShopMilieuImage();
            milieuImage.setOrigMilieu(model.getOrigFacade());
            milieuImage.setThumbMilieu(model.getThumbFacade());

            // This inserts into the model's own list, not a copy. It is done once per model, so a
            // rebind does not add the facade again. With a null list the facade is dropped and the
            // banner is empty.
            if (model.getMilieuPics() != null) {
                model.getMilieuPics().add(0, milieuImage);
                facadeInsertedModel = model;
            }
        }

        // The banner adapter gets the model's own list object, so an inserted facade becomes its
        // first page. A null list gives a banner with no pages.
        BidShopDetailBannerAdapter adapter = new BidShopDetailBannerAdapter(context, model.getMilieuPics());

        viewPager2.setAdapter(adapter);

        String slash = ResourcesUtils.getString(R.string.slash);

        // The page counter reads current position plus one, the slash resource, then the list
        // size; for example, the second of three pictures shows 2, slash, 3.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                viewHolder.tvPages.setText((position + 1) + slash + model.getMilieuPics().size());
            }
        });

        // The banner adapter reports a null ViewGroup, so the pager is passed in its place.
        // onBannerItemClick is read at tap time, so a listener set after binding still receives
        // taps.
        adapter.setOnBannerItemClick((vg,v,idx)-> {
            if (onBannerItemClick != null) {
                onBannerItemClick.onItemClick(viewPager2, v, idx);
            }
        });
    }

    /**
     * 填充门店信息区域
     */
    public void setShopInfoViewHolderData(ShopInfoViewHolder viewHolder) {
        viewHolder.tvTitle.setText(model.getTitle());
        viewHolder.tvLevel.setText(model.getLevel());

        viewHolder.tvShopHours.setText(model.getShopHours());

        // Score and order count are each shown as label, space, value, and only the value part
        // gets the orange colour and the fs_px_14 size. The score is rounded to one decimal; for
        // example, 4.46 becomes 4.5.
        int size = Math.round(ResourcesUtils.getDimension(R.dimen.fs_px_14));
        String itemText1 = ResourcesUtils.getString(R.string.bid_shop_item_text_total_fraction);
        String itemText2 = String.format("%.1f", model.getTotalScore());
        int color = ResourcesUtils.getColor(R.color.colorTextOrange);

        viewHolder.tvTotalFraction.setText(itemText1 + " " + itemText2);
        viewHolder.tvTotalFraction.setSpanStringColorWithSize(itemText2, color, size, false);

        String itemText3 = ResourcesUtils.getString(R.string.bid_shop_item_text_total_clinch);
        String itemText4 = model.getTotalOrder() + "";

        viewHolder.tvTotalClinch.setText(itemText3 + " " + itemText4);
        viewHolder.tvTotalClinch.setSpanStringColorWithSize(itemText4, color, size, false);

        // 服务方式
        if (! TextUtils.isEmpty(model.getServModus())) {
            // Two or more parts after splitting on the comma resource show both tags. A single
            // value shows the visit tag when it contains 上门 and the in-shop tag otherwise. This
            // code only makes tags visible, and an empty mode leaves both as the layout set them.
            if (model.getServModus().split(comma).length >= 2) {
                viewHolder.tvShopService.setVisibility(View.VISIBLE);
                viewHolder.tvVisitService.setVisibility(View.VISIBLE);
            } else {
                if (model.getServModus().contains("上门")) {
                    viewHolder.tvVisitService.setText(ResourcesUtils.getString(R.string.bid_shop_item_tag_visit));
                    viewHolder.tvVisitService.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvShopService.setVisibility(View.VISIBLE);
                }
            }
        }

        // 拼接门店地址
        StringBuilder builder = new StringBuilder();

        // Parts are joined with no separator, except a space before the location. City is skipped
        // when it equals the bid_shop_item_city_ignore string, and district is skipped when it is
        // empty or equals the city. For example, province P, city C, district C, address A and
        // location L give PCA L.
        if (! TextUtils.isEmpty(model.getProvince())) {
            builder.append(model.getProvince());
        }

        if (! TextUtils.isEmpty(model.getCity()) && !model.getCity().equals(ResourcesUtils.getString(R.string.bid_shop_item_city_ignore))) {
            builder.append(model.getCity());
        }

        if (! (TextUtils.isEmpty(model.getDistrict()) || model.getDistrict().equals(model.getCity()))) {
            builder.append(model.getDistrict());
        }

        if (! TextUtils.isEmpty(model.getAddress())) {
            builder.append(model.getAddress());
        }

        if (! TextUtils.isEmpty(model.getLocation())) {
            builder.append(" ");
            builder.append(model.getLocation());
        }

        viewHolder.tvAddress.setText(builder.toString());

        // Distance is rounded to one decimal and followed by the unit string resource.
        viewHolder.tvDistance.setText(String.format("%.1f", model.getDistance())
            + ResourcesUtils.getString(R.string.bid_shop_item_text_distance));

        // 是否被收藏
        if (model.getUserIsCollect() == null || model.getUserIsCollect() == 0) {
            viewHolder.ivHeaet.setSelected(false);
        } else {
            viewHolder.ivHeaet.setSelected(true);
        }

        // 呼叫电话
        viewHolder.btnContactShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCallPhoneClickListener != null) {
                    onCallPhoneClickListener.onClick(model.getMobile());
                }
            }
        });

        // 加入收藏夹
        viewHolder.viewFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFavoriteClickListener != null) {
                    // The listener receives the shop id and the state before the tap, for example
                    // true when the shop is already collected; choosing the next state is left to
                    // the listener.
                    if (model.getUserIsCollect() == null || model.getUserIsCollect() == 0) {
                        onFavoriteClickListener.onClick(model.getId(), false);
                    } else {
                        onFavoriteClickListener.onClick(model.getId(), true);
                    }
                }
            }
        });

        // 导航到门店地址
        viewHolder.viewNav.setOnClickListener(v-> {
            if (onNavigationClickListener != null) {
                String name = model.getLocation();
                // With a location, the name is the location followed by the concatNonNull result
                // of city, district and address in parentheses. Without one, it is that
                // concatNonNull result alone.
                name = TextUtils.isEmpty(name)
                    ? StringUtils.concatNonNull(model.getCity(), model.getDistrict(), model.getAddress())
                    : name + '('
                    + StringUtils.concatNonNull(model.getCity(), model.getDistrict(), model.getAddress()) + ')';

                onNavigationClickListener.onClick(name, model.getLongitude(), model.getLatitude());
            }
        });
    }

    /**
     * 填充门店评价区域
     */
    public void setShopCommentViewHolderData(ShopCommentViewHolder viewHolder) {
        viewHolder.tvSectionTitle.setText(ResourcesUtils.getString(R.string.bid_shop_detail_section_title_comment));

        // getCommentData and its comment list must be non-null. An empty list shows the
        // empty-comments view, and otherwise the list is shown. Neither branch hides the other
        // view.
        if (model.getCommentData().getComments().isEmpty()) {
            viewHolder.vEmptyComment.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rvList.setVisibility(View.VISIBLE);
            // This plain LinearLayoutManager replaces the one set in the ShopCommentViewHolder
            // constructor, along with that manager's full-width, content-height default child
            // params.
            viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.rvList.setNestedScrollingEnabled(false);

            BidShopDetailCommentAdapter adapter = new BidShopDetailCommentAdapter(context, model.getCommentData(), MAX_COMMENT_ITEMS);
            // Both listeners are handed over at bind time, so a listener set later reaches the
            // comment list only after this row binds again.
            adapter.setOnCommentImageClickListener(onCommentImageClickListener);
            adapter.setOnCommentItemClickListener(onCommentItemClickListener);

            viewHolder.rvList.setAdapter(adapter);
        }
    }

    /**
     * Holds the photo pager and the page counter text of the banner row.
     */
    public static class ShopBannerViewHolder extends RecyclerView.ViewHolder {
        public ViewPager2 viewPager;
        public TextView tvPages;

        public ShopBannerViewHolder(@NonNull View itemView) {
            super(itemView);

            viewPager = itemView.findViewById(R.id.view_pager);
            tvPages = itemView.findViewById(R.id.tv_pages);
        }
    }

    /**
     * 门店基本信息的 ViewHolder
     */
    public static class ShopInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvLevel;

        public ACSpannableTextView tvTotalFraction;
        public ACSpannableTextView tvTotalClinch;

        public TextView tvShopHours;
        public View     viewFavorite;
        public ImageView ivHeaet;

        public TextView tvShopService;
        public TextView tvVisitService;

        public Button   btnContactShop;
        public View viewNav;
        public TextView tvAddress;
        public TextView tvDistance;


        public ShopInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTitle     = itemView.findViewById(R.id.tv_title);
            tvLevel     = itemView.findViewById(R.id.tv_level);

            tvTotalFraction = itemView.findViewById(R.id.tv_total_fraction);
            tvTotalClinch = itemView.findViewById(R.id.tv_total_clinch);

            tvShopHours     = itemView.findViewById(R.id.tv_shop_hours);
            viewFavorite    = itemView.findViewById(R.id.ll_favorite);
            ivHeaet         = itemView.findViewById(R.id.iv_heart);

            tvShopService   = itemView.findViewById(R.id.tv_shop_service);
            tvVisitService  = itemView.findViewById(R.id.tv_visit_service);
            btnContactShop  = itemView.findViewById(R.id.btn_contact_shop);

            viewNav      = itemView.findViewById(R.id.ll_navigation);
            tvAddress   = itemView.findViewById(R.id.tv_address);
            tvDistance  = itemView.findViewById(R.id.tv_distance);
        }
    }

    public static class ShopServItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSectionTitle;
        public RecyclerView rvList;

        public ShopServItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
            rvList = itemView.findViewById(R.id.rv_list);
        }
    }

    public static class ShopServScoreViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSectionTitle;
        public RecyclerView rvList;

        public ShopServScoreViewHolder(@NonNull View itemView) {
            super(itemView);

            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
            rvList = itemView.findViewById(R.id.rv_list);
        }
    }

    public static class ShopCommentViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSectionTitle;
        public RecyclerView rvList;
        public View vEmptyComment;

        /**
         * Finds the same views as the two-argument form but sets no layout manager on the list.
         */
        public ShopCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
            rvList = itemView.findViewById(R.id.rv_list);
            vEmptyComment = itemView.findViewById(R.id.ll_empty_comment);
        }

        /**
         * The form used by onCreateViewHolder. It also gives the inner list a vertical manager
         * whose default child params are full width and content height.
         */
        public ShopCommentViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
            rvList = itemView.findViewById(R.id.rv_list);
            vEmptyComment = itemView.findViewById(R.id.ll_empty_comment);

            LinearLayoutManager manager = new LinearLayoutManager(context) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };

            manager.setOrientation(RecyclerView.VERTICAL);
            rvList.setLayoutManager(manager);
        }
    }


    public interface OnCallPhoneClickListener {
        void onClick(String mobile);
    }


    public interface OnFavoriteClickListener {
        void onClick(Long shopId, boolean isCollect);
    }


    public interface OnNavigationClickListener {
        /**
         * Longitude and latitude are the model's strings, passed on unparsed.
         */
        void onClick(String name, String longitude, String latitude);
    }


    /**
     * In this adapter it is only handed to BidShopDetailCommentAdapter, in
     * setShopCommentViewHolderData.
     */
    public interface OnCommentItemClickListener {
        void onItemClick(CommentModel model, int position);
    }
}
