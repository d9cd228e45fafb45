/*
 * Lays out the photos picked for a feedback upload as grid cells, with a trailing placeholder cell
 * for adding another until the maximum count is reached. getItemCount adds that extra slot.
 * getItemViewType and onBindViewHolder both treat a position holding a non-null Uri as a photo,
 * and anything else, including a position past the list's end, as the placeholder. Cell height is
 * computed once from the screen width and passed to both holder types. Taps are forwarded to the
 * OnItemClickListener with the list position.
 */
package com.rensafen.aider.modules.profile.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class UserFeedbackUploadPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 类型 - 占位
     */
    private final int TYPE_PLACEHOLDER = 1;
    /**
     * 类型 - 照片
     */
    private final int TYPE_PHOTO = 2;

    /**
     * 最大上传图片数量
     */
    private final int MAX_PHOTO_COUNT = ResourcesUtils.getInteger(R.integer.max_upload_photo_length);

    private Context context;

    private List<Uri> dataSet;

    /**
     * Cell height in pixels, fixed at construction from the screen width.
     */
    private int mItemHeight;

    public UserFeedbackUploadPhotoAdapter(Context context, List<Uri> dataSet, int verticalNum, int space) {
        this.context = context;
        this.dataSet = dataSet;
        // Screen width minus the gaps at both edges and between columns, divided by the column
        // count with integer division; a 1080 px screen, space 10 and verticalNum 4 give (1080 -
        // 50) / 4 = 257, and verticalNum must be above zero.
        mItemHeight = (DisplayUtils.getScreenWidthPx() - space * (verticalNum + 1)) / verticalNum;
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder slot is one past the last photo, so get throws IndexOutOfBoundsException
        // there and the catch turns that slot into the placeholder type, as a null list or null
        // entry also do.
        try {
            if (dataSet != null && dataSet.get(position) != null) {
                return TYPE_PHOTO;
            }
        } catch (IndexOutOfBoundsException e) {
            //没有数据，显示占位图片
        }
        return TYPE_PLACEHOLDER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The view type from getItemViewType decides the holder class, which onBindViewHolder
        // relies on for its casts.
        if (viewType == TYPE_PLACEHOLDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_feedback_upload_placeholder, parent, false);
            holder = new PlaceholderViewHolder(view, mItemHeight);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_feedback_upload_photo, parent, false);
            holder = new PhotoViewHolder(view, mItemHeight);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Same test as getItemViewType, so the cast to PhotoViewHolder matches the holder
            // created for this position.
            if (dataSet != null && dataSet.get(position) != null) {
                Uri photoUri = dataSet.get(position);
                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
                ImageLoader.with(photoHolder.ibtnPhoto.getContext(), photoUri, photoHolder.ibtnPhoto);
                // Both photo callbacks report the position captured at this bind.
                photoHolder.ibtnPhoto.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPhotoClick(v, position);
                    }
                });
                photoHolder.ibtnDel.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDeletePhotoClick(position);
                    }
                });
            } else {
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
                placeholderViewHolder.uploadPhoto.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onPlaceholderClick(v);
                    }
                });
            }
        } catch (Exception e) {
            // Reached at the slot past the list's end, where get throws; it binds the add-photo
            // tap just like the placeholder branch above.
            PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
            placeholderViewHolder.uploadPhoto.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onPlaceholderClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one placeholder cell, so there is always a cell for
        // adding the first photo.
        if (dataSet == null || dataSet.isEmpty()) {
            return 1;
        } else {
            // 限制最大上传数量，未达到时末尾追加一个占位
            return dataSet.size() == MAX_PHOTO_COUNT ? MAX_PHOTO_COUNT : dataSet.size() + 1;
        }
    }

    /**
     * Only replaces the reference; the adapter must be notified afterwards for the grid to change.
     */
    public void setDataSet(List<Uri> dataSet) {
        this.dataSet = dataSet;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Positions reported are indexes into the photo list; the placeholder callback receives only
     * the tapped view.
     */
    public interface OnItemClickListener {
        /**
         * 占位点击事件
         */
        void onPlaceholderClick(View view);

        /**
         * 照片点击事件
         */
        void onPhotoClick(View view, int pos);

        /**
         * 删除照片
         */
        void onDeletePhotoClick(int pos);
    }

    /**
     * Wraps the add-photo cell; uploadPhoto is the view whose tap is forwarded as
     * onPlaceholderClick.
     */
    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public View uploadPhoto;

        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);

            uploadPhoto = itemView.findViewById(R.id.ll_upload_photo);
        }

        public PlaceholderViewHolder(@NonNull View itemView, int itemHeight) {
            super(itemView);

            uploadPhoto = itemView.findViewById(R.id.ll_upload_photo);
        }
    }

    /**
     * Wraps a photo cell: ibtnPhoto shows the image and reports onPhotoClick, and ibtnDel reports
     * onDeletePhotoClick.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageButton ibtnPhoto;
        public ImageButton ibtnDel;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            ibtnPhoto = itemView.findViewById(R.id.ibtn_photo);
            ibtnDel = itemView.findViewById(R.id.ibtn_del_photo);
        }

        public PhotoViewHolder(@NonNull View itemView, int itemHeight) {
            super(itemView);

            ibtnPhoto = itemView.findViewById(R.id.ibtn_photo);
            ibtnDel = itemView.findViewById(R.id.ibtn_del_photo);
        }
    }

}
