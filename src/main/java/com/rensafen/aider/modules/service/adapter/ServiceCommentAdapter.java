/*
 * Drives a photo grid for a comment form, mixing photo cells for each Uri with one trailing
 * add-photo placeholder cell. getItemCount adds the placeholder slot, and getItemViewType and
 * onBindViewHolder both treat a position past the end of the list, or a null entry, as the
 * placeholder, so the two cell kinds always match. Cell height is worked out once from the screen
 * width, the column count and the padding. Photo taps, delete taps and placeholder taps go to one
 * listener interface.
 */
package com.rensafen.aider.modules.service.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

public class ServiceCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read from an integer resource when the adapter is created; reaching it drops the placeholder
     * cell.
     */
    private final int MAX_PHOTO_COUNT = ResourcesUtils.getInteger(R.integer.max_upload_photo_length);

    private List<Uri> dataSource;
    /**
     * Example: a 1080 px screen with 4 columns and 10 px padding gives (1080 - 10 * 5) / 4 = 257
     * px, since integer division discards the remainder.
     */
    private int mItemHeight;
    /**
     * Placeholder and photo cells use these two view types, which onCreateViewHolder maps to their
     * layouts.
     */
    private final int TYPE_PLACEHOLDER = 1;
    private final int TYPE_PHOTO = 2;
    private OnItemClickListener listener;

    /**
     * 适配器
     *
     * @param data        数据源
     * @param columnCount 每行图片个数
     * @param padding     每个间隔宽度
     */
    public ServiceCommentAdapter(List<Uri> data, int columnCount, int padding) {
        this.dataSource = data;
        mItemHeight = (DisplayUtils.getScreenWidthPx() - padding * (columnCount + 1)) / columnCount;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // The placeholder position is one past the list's end, so get throws there and the
            // catch below maps it to the placeholder type as well.
            if (dataSource == null || dataSource.get(position) == null) {
                return TYPE_PLACEHOLDER;
            } else {
                return TYPE_PHOTO;
            }
        } catch (IndexOutOfBoundsException e) {
            return TYPE_PLACEHOLDER;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the placeholder one gets a photo cell.
        if (viewType == TYPE_PLACEHOLDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_publish_service_add_content_upload_placeholder, parent, false
            );
            return new PlaceholderViewHolder(view, mItemHeight);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_publish_service_add_content_upload_photo, parent, false
            );
            return new PhotoViewHolder(view, mItemHeight);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Uses the same null and range test as getItemViewType, so the holder cast below
            // matches the holder type created for this position.
            if (dataSource != null && dataSource.get(position) != null) {
                Uri uri = dataSource.get(position);
                PhotoViewHolder holderPhoto = (PhotoViewHolder) holder;
                ImageLoader.with(holderPhoto.ibtnPhoto.getContext(), uri, holderPhoto.ibtnPhoto);
                // The lambdas capture position from bind time, so the listener gets the index the
                // cell had when it was last bound.
                holderPhoto.ibtnPhoto.setOnClickListener(v -> {
                    if(listener != null) {
                        listener.onPhotoClick(v, position);
                    }
                });
                holderPhoto.ibtnDel.setOnClickListener(v -> {
                    if(listener != null) {
                        listener.onDeletePhotoClick(position);
                    }
                });
            } else {
                PlaceholderViewHolder placeholderHolder = (PlaceholderViewHolder) holder;
                placeholderHolder.uploadPhoto.setOnClickListener(v -> {
                    if(listener != null) {
                        listener.onPlaceholderClick(v);
                    }
                });
            }
        } catch (Exception e) {
            // Reached when get runs past the list's end at the placeholder position; the tap is
            // wired to the add-photo callback there.
            PlaceholderViewHolder placeholderHolder = (PlaceholderViewHolder) holder;
            placeholderHolder.uploadPhoto.setOnClickListener(v -> {
                if(listener != null) {
                    listener.onPlaceholderClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 如果为空，仅显示占位容器。否则根据最大数量，判断，若相等，则不单独显示占位容器
        if (this.dataSource == null || this.dataSource.isEmpty()) {
            // An empty or null list still shows one cell, the placeholder.
            return 1;
        } else {
            // Example with a maximum of 9: three photos give 4 cells, the last a placeholder,
            // while nine photos give 9 cells and no placeholder.
            return this.dataSource.size() == MAX_PHOTO_COUNT ? MAX_PHOTO_COUNT : this.dataSource.size() + 1;
        }
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the grid to refresh.
     */
    public void setDataSource(List<Uri> dataSource) {
        this.dataSource = dataSource;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Holds the add-photo view whose clicks are routed to onPlaceholderClick.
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
     * Holds the image cell and its delete button; clicks report the bound position.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView ibtnPhoto;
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

    /**
     * Callbacks for the three tap targets; delete and photo taps carry the position at bind time.
     */
    public interface OnItemClickListener {
        void onDeletePhotoClick(int position);

        void onPhotoClick(View view, int position);

        void onPlaceholderClick(View view);
    }
}
