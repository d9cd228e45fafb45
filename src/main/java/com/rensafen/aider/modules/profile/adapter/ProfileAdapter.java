/*
 * Shows a fixed three-row profile screen in a RecyclerView: a user header, then two panels whose
 * rows are inflated one per map entry. The types array fixes both the row order and the item
 * count. getItemViewType reads that array by position, onCreateViewHolder picks one of two
 * layouts, and onBindViewHolder routes each holder to a fill method. The header depends on
 * AppManager's login state and on the UserModel passed to setData. Taps are reported through two
 * listener interfaces, which are read when a tap happens rather than when the row is bound.
 */
package com.rensafen.aider.modules.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.profile.UserModel;
import com.rensafen.aider.other.common.AppManager;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.Map;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids; they are only compared for equality, so any three distinct values work.
     */
    private final int TYPE_USER_INFO = 1;
    private final int TYPE_CENTER_PANEL = 3;
    private final int TYPE_BUSINESS_COOPERATION = 5;

    private Context context;

    private UserModel data;

    /**
     * Icon resources for the center panel, matched by index to the iteration order of dataMap, so
     * the array needs at least as many entries as the map.
     */
    private int[] dataIcons;
    /**
     * Row labels as keys and optional detail text as values; an empty or null value hides the
     * detail view for that row.
     */
    private Map<String, String> dataMap;

    private int[] businessCooperationIcons;
    private Map<String, String> businessCooperationDataMap;

    /**
     * Set after a panel's first bind; because setListViewHolderData appends child views, binding
     * the same panel again without these flags would add a second copy of every row.
     */
    private boolean isAddedCenterPanelItem = false;
    private boolean isAddedBusinessCooperationItem = false;

    /**
     * Position-to-type table: position 0 is the header, 1 the center panel and 2 the business
     * cooperation panel, and its length of 3 is the item count.
     */
    private int[] types;

    public ProfileAdapter(Context context,int[] dataIcons, Map<String, String> dataMap,
            int[] businessCooperationIcons, Map<String, String> businessCooperationDataMap) {
        this.context = context;
        this.dataIcons = dataIcons;
        this.dataMap = dataMap;
        this.businessCooperationIcons = businessCooperationIcons;
        this.businessCooperationDataMap = businessCooperationDataMap;

        //创建一个数组，里面填充三个值分别对应三种类型
        types = new int[]{TYPE_USER_INFO, TYPE_CENTER_PANEL, TYPE_BUSINESS_COOPERATION};
    }

    /**
     * 返回当前的item属于哪个类型，负责程序加载item的判断
     */
    @Override
    public int getItemViewType(int position) {
        // Positions come from getItemCount, which returns types.length, so the index stays within
        // 0 to 2.
        return types[position];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Both panel types share the list layout and ListViewHolder; they differ only in which
        // icons and map are bound into it.
        if (viewType == TYPE_USER_INFO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_profile_user_info, parent, false);
            holder = new UserInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_profile_list_view, parent, false);
            holder = new ListViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_USER_INFO) {
            setUserInfoViewHolderData((UserInfoViewHolder) holder);
        } else if (holder.getItemViewType() == TYPE_CENTER_PANEL) {
            // Only the first bind of each panel fills it; later binds, such as after
            // notifyDataSetChanged, leave the existing rows as they are.
            if (!isAddedCenterPanelItem) {
                setListViewHolderData((ListViewHolder) holder, dataIcons, dataMap, TYPE_CENTER_PANEL);
                isAddedCenterPanelItem = true;
            }
        } else if (holder.getItemViewType() == TYPE_BUSINESS_COOPERATION) {
            if (!isAddedBusinessCooperationItem) {
                setListViewHolderData((ListViewHolder) holder, businessCooperationIcons, businessCooperationDataMap, TYPE_BUSINESS_COOPERATION);
                isAddedBusinessCooperationItem = true;
            }
        }
    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    /**
     * Only stores the model; the header shows it on the next bind of position 0, so callers need
     * to notify the adapter afterwards.
     */
    public void setData(UserModel userModel) {
        this.data = userModel;
    }

    private OnHeaderViewClickListener onHeaderViewClickListener;

    public void setOnHeaderViewClickListener(OnHeaderViewClickListener onHeaderViewClickListener) {
        this.onHeaderViewClickListener = onHeaderViewClickListener;
    }

    private void setUserInfoViewHolderData(UserInfoViewHolder holder) {
        // Logged out: show the login button, zero the three counters, reset the avatar, hide the
        // nickname, mobile and arrow, and make the header non-clickable so it cannot open the
        // profile.
        if (!AppManager.getInstance().isLogin()) {
            holder.btnLogin.setVisibility(View.VISIBLE);
            holder.clHeader.setClickable(false);
            holder.clHeader.setFocusable(false);
            holder.tvFavorite.setText(String.valueOf(0));
            holder.tvCoupon.setText(String.valueOf(0));
            holder.tvIntegral.setText(String.valueOf(0));
            holder.ivAvatar.setImageResource(R.mipmap.ic_def_avatar);
            holder.tvNickname.setVisibility(View.GONE);
            holder.clMobileParent.setVisibility(View.GONE);
            holder.ivArrowMore.setVisibility(View.GONE);

            holder.btnLogin.setOnClickListener(v -> {
                if (onHeaderViewClickListener != null) {
                    onHeaderViewClickListener.onLoginClick();
                }
            });
        } else if (data != null) {
            // Logged in with a model set; when logged in but setData has not been called, neither
            // branch runs and the header keeps what it showed before.
            holder.btnLogin.setVisibility(View.GONE);
            holder.tvNickname.setVisibility(View.VISIBLE);
            holder.clMobileParent.setVisibility(View.VISIBLE);
            holder.ivArrowMore.setVisibility(View.VISIBLE);
            holder.clHeader.setClickable(true);
            holder.clHeader.setFocusable(true);

            // The thumbnail avatar is preferred and the original is the fallback; both loads use
            // the default avatar drawable as placeholder and crop to a circle.
            if (!TextUtils.isEmpty(data.getThumbAvatar())) {
                ImageLoader.withCircleTransform(context, data.getThumbAvatar(), ResourcesUtils.getDrawable(R.mipmap.ic_def_avatar), holder.ivAvatar);
            } else {
                ImageLoader.withCircleTransform(context, data.getOrigAvatar(), ResourcesUtils.getDrawable(R.mipmap.ic_def_avatar), holder.ivAvatar);
            }
            holder.tvNickname.setText(data.getNickname());
            holder.tvMobile.setText(data.getMobile());
            // Null counts are shown as 0 instead of the text "null".
            holder.tvFavorite.setText(String.valueOf(data.getCollectCount() == null ? 0 : data.getCollectCount()));
            holder.tvCoupon.setText(String.valueOf(data.getCouponCount() == null ? 0 : data.getCouponCount()));
            // The cast to Object makes the conditional's type Object, so a non-null integral is
            // passed unchanged to String.valueOf and printed by its own toString.
            holder.tvIntegral.setText(String.valueOf(data.getIntegral() == null ? (Object) 0 : data.getIntegral()));

            // The lambda reads the data field at tap time, so it passes whatever model is held
            // then.
            holder.clHeader.setOnClickListener(v -> {
                if (onHeaderViewClickListener != null) {
                    onHeaderViewClickListener.onProfileClick(data);
                }
            });
        }

        // These listeners are set in both login states; each counter's tag is handed to
        // setOnFinanceItemClick, which turns it into the int type.
        holder.llFavorite.setOnClickListener(v -> setOnFinanceItemClick(holder.llFavorite.getTag()));
        holder.llCoupon.setOnClickListener(v -> setOnFinanceItemClick(holder.llCoupon.getTag()));
        holder.llIntegral.setOnClickListener(v -> setOnFinanceItemClick(holder.llIntegral.getTag()));
    }

    /**
     * The tag must be non-null and its text a whole number, or toString or Integer.parseInt
     * throws; data may still be null when logged out.
     */
    private void setOnFinanceItemClick(Object tag) {
        if (onHeaderViewClickListener != null) {
            onHeaderViewClickListener.onFinanceItemClick(data, Integer.parseInt(tag.toString()));
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inflates one child row per map entry into llList, in map iteration order; a null or empty
     * map adds nothing, and type picks the icon margin and the first value passed to onItemClick.
     */
    private void setListViewHolderData(ListViewHolder holder, int[] dataIcons, Map<String, String> dataMap, int type) {
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }

        // Entry index: selects the icon from dataIcons and is the position reported on click, so a
        // three-entry map gives rows 0, 1 and 2.
        int i = 0;

        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_profile_list_view_item,
                    holder.llList, false);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvText = view.findViewById(R.id.tv_text);
            TextView tvDetail = view.findViewById(R.id.tv_detail);
            ImageView ivAccessory = view.findViewById(R.id.iv_accessory);

            ivIcon.setImageResource(dataIcons[i]);
            tvText.setText(entry.getKey());

            if (!TextUtils.isEmpty(entry.getValue())) {
                tvDetail.setText(entry.getValue());
                tvDetail.setVisibility(View.VISIBLE);
            } else {
                tvDetail.setVisibility(View.GONE);
            }

            if (type == TYPE_BUSINESS_COOPERATION) {
                // Assumes the icon's parent in the row layout is a RelativeLayout; the margin of 8
                // is in raw pixels.
                RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) ivIcon.getLayoutParams();
                linearParams.leftMargin = 8;//左边距
                ivIcon.setLayoutParams(linearParams);
            }

            holder.llList.addView(view);
            view.setClickable(true);

            // Copied into an effectively final local because the lambda cannot capture i, which
            // keeps changing.
            int finalI = i;
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The first argument tells panels apart, 0 for the center panel and 1 for
                    // business cooperation; a tap on the third business row reports (1, 2).
                    if (type == TYPE_CENTER_PANEL) {
                        onItemClickListener.onItemClick(0, finalI);
                    } else if (type == TYPE_BUSINESS_COOPERATION) {
                        onItemClickListener.onItemClick(1, finalI);
                    }
                }
            });

            i++;
        }
    }

    /**
     * Header callbacks; onFinanceItemClick receives the current model and the integer parsed from
     * the tapped counter's tag.
     */
    public interface OnHeaderViewClickListener {

        void onLoginClick();

        void onProfileClick(UserModel data);

        void onFinanceItemClick(UserModel data, int type);
    }

    public interface OnItemClickListener {
        void onItemClick(int type, int pos);
    }

    public static class UserInfoViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clHeader;
        public ImageView ivAvatar;
        public TextView tvNickname;
        public ConstraintLayout clMobileParent;
        public TextView tvMobile;
        public Button btnLogin;
        public ImageView ivArrowMore;

        public TextView tvFavorite;
        public TextView tvCoupon;
        public TextView tvIntegral;
        public LinearLayout llFavorite;
        public LinearLayout llCoupon;
        public LinearLayout llIntegral;

        public UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            clHeader = itemView.findViewById(R.id.cl_header);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            clMobileParent = itemView.findViewById(R.id.cl_mobile_parent);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            btnLogin = itemView.findViewById(R.id.btn_login);
            ivArrowMore = itemView.findViewById(R.id.iv_arrow_more);
            tvFavorite = itemView.findViewById(R.id.tv_favorite);
            tvCoupon = itemView.findViewById(R.id.tv_coupon);
            tvIntegral = itemView.findViewById(R.id.tv_integral);
            llFavorite = itemView.findViewById(R.id.ll_favorite);
            llCoupon = itemView.findViewById(R.id.ll_coupon);
            llIntegral = itemView.findViewById(R.id.ll_integral);
        }
    }

    /**
     * llList is the container that setListViewHolderData fills with child rows.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llList;

        public ListViewHolder(@NonNull View itemView) {
            super(itemView);

            llList = itemView.findViewById(R.id.ll_list);
        }
    }
}
