/*
 * Drives a RecyclerView that shows picked photo Uris followed by one add-photo placeholder cell,
 * up to maxCount cells in total. The caller supplies the list through setDataSet and a listener
 * through addItemClickListener. getItemCount decides how many cells exist, and onBindViewHolder
 * picks either showPlaceholder or showPhoto for each position. showPhoto loads the image, sizes
 * and spaces the delete button from the values given to the constructor, and wires photo and
 * delete clicks. Both the item count and the placeholder check read the same list and maxCount, so
 * they must stay in agreement.
 */
package com.rensafen.aider.widgets.uploader;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.other.common.imageloader.ImageLoader;

import java.util.List;

/**
 * 多张照片选择RecyclerView适配器
 */

public class MultipleImageUploaderAdapter extends RecyclerView.Adapter<MultipleImageUploaderAdapter.ViewHolder> {

    /**
     * placeholder and drawableDelete are drawable resource ids; maxCount caps the total number of
     * cells, placeholder included.
     */
    private int placeholder, drawableDelete, maxCount;
    /**
     * Sizes and spacings for the delete button, in pixels as passed in; a value of 0 means the
     * layout's own value is kept.
     */
    private float drawableDeleteWidth, drawableDeleteHeight, drawableDeletePaddingLeft, drawableDeletePaddingTop, drawableDeletePaddingRight, drawableDeletePaddingBottom;
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference and may be null; null and empty are treated alike as "no photos".
     */
    private List<Uri> dataSet;

    public MultipleImageUploaderAdapter(int placeholder, int drawableDelete, float drawableDeleteWidth,
                                        float drawableDeleteHeight, float drawableDeletePaddingLeft,
                                        float drawableDeletePaddingTop, float drawableDeletePaddingRight,
                                        float drawableDeletePaddingBottom, int maxCount) {
        this.placeholder = placeholder;
        this.drawableDelete = drawableDelete;
        this.drawableDeleteWidth = drawableDeleteWidth;
        this.drawableDeleteHeight = drawableDeleteHeight;
        this.drawableDeletePaddingLeft = drawableDeletePaddingLeft;
        this.drawableDeletePaddingTop = drawableDeletePaddingTop;
        this.drawableDeletePaddingRight = drawableDeletePaddingRight;
        this.drawableDeletePaddingBottom = drawableDeletePaddingBottom;
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public MultipleImageUploaderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_uploader, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleImageUploaderAdapter.ViewHolder holder, int position) {
        // With no photos the only cell (see getItemCount) is the placeholder.
        if (dataSet == null || dataSet.size() == 0) {
            // 展示占位按钮
            showPlaceholder(holder);
        } else {
            // Below the cap the extra last cell is the placeholder. For example, with maxCount 9
            // and 3 photos, positions 0 to 2 are photos and position 3 (equal to the size) is the
            // placeholder.
            if (dataSet.size() < maxCount) {
                if (position == dataSet.size()) {
                    // 展示占位按钮
                    showPlaceholder(holder);
                } else {
                    // 展示图片
                    showPhoto(holder, position);
                }
            } else {
                // 展示图片
                showPhoto(holder, position);
            }
        }
    }

    /**
     * Returns 1 for a null or empty list, size + 1 while below maxCount, and otherwise maxCount.
     * For example, maxCount 9 gives 4 for 3 photos and 9 for 9 photos. With 12 photos it also
     * gives 9, so only the first 9 are shown.
     */
    @Override
    public int getItemCount() {
        if (dataSet == null || dataSet.size() == 0) {
            return 1;
        } else {
            return dataSet.size() < maxCount ? dataSet.size() + 1 : maxCount;
        }
    }

    private void showPlaceholder(ViewHolder holder) {
        // The placeholder drawable is set as the button background rather than as its image, and
        // the photo and delete views are hidden.
        holder.ibtnPlaceholder.setBackground(holder.itemView.getResources().getDrawable(placeholder));
        holder.ibtnPlaceholder.setVisibility(View.VISIBLE);
        holder.ivPhoto.setVisibility(View.GONE);
        holder.ibtnDelete.setVisibility(View.GONE);
        // Reset on every bind, because a recycled holder may still carry the click listeners set
        // by showPhoto.
        holder.ibtnPlaceholder.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPlaceholderClick();
            }
        });
    }

    private void showPhoto(ViewHolder holder, int position) {
        Uri uri = dataSet.get(position);
        ImageLoader.with(holder.itemView.getContext(), uri, holder.ivPhoto);
        holder.ibtnDelete.setImageResource(drawableDelete);
        // Resizes only when both width and height are non-zero. Each spacing below likewise
        // changes only when its value is non-zero, so a recycled holder keeps whatever margins an
        // earlier bind left on it.
        if (drawableDeleteWidth != 0 && drawableDeleteHeight != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.ibtnDelete.getLayoutParams();
            params.width = Math.round(drawableDeleteWidth);
            params.height = Math.round(drawableDeleteHeight);
            holder.ibtnDelete.setLayoutParams(params);
        }
        // The left spacing is applied as the photo's right margin, not on the delete button
        // itself.
        if (drawableDeletePaddingLeft != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.ivPhoto.getLayoutParams();
            params.rightMargin = Math.round(drawableDeletePaddingLeft);
            holder.ivPhoto.setLayoutParams(params);
        }
        if (drawableDeletePaddingTop != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.ibtnDelete.getLayoutParams();
            params.topMargin = Math.round(drawableDeletePaddingTop);
            holder.ibtnDelete.setLayoutParams(params);
        }
        if (drawableDeletePaddingRight != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.ibtnDelete.getLayoutParams();
            params.rightMargin = Math.round(drawableDeletePaddingRight);
            holder.ibtnDelete.setLayoutParams(params);
        }
        // The bottom spacing is applied as the photo's top margin.
        if (drawableDeletePaddingBottom != 0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.ivPhoto.getLayoutParams();
            params.topMargin = Math.round(drawableDeletePaddingBottom);
            holder.ivPhoto.setLayoutParams(params);
        }
        holder.ivPhoto.setVisibility(View.VISIBLE);
        holder.ibtnDelete.setVisibility(View.VISIBLE);
        holder.ibtnPlaceholder.setVisibility(View.GONE);
        // position is captured when the cell is bound, so listeners receive the index that was
        // current at bind time.
        holder.ivPhoto.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onPhotoClick(holder.ivPhoto, position);
            }
        });
        holder.ibtnDelete.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onDeletePhotoClick(position);
            }
        });
    }

    /**
     * Stores the reference only; the visible cells change once the caller notifies the adapter.
     */
    public void setDataSet(List<Uri> list) {
        this.dataSet = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageButton ibtnPlaceholder, ibtnDelete;
        public AppCompatImageView ivPhoto;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ibtnPlaceholder = itemView.findViewById(R.id.ibtn_placeholder);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ibtnDelete = itemView.findViewById(R.id.ibtn_delete);
        }

    }

    /**
     * Replaces any earlier listener; clicks are ignored while it is null.
     */
    public void addItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onPlaceholderClick();

        void onPhotoClick(AppCompatImageView view, int position);

        void onDeletePhotoClick(int position);
    }

}
