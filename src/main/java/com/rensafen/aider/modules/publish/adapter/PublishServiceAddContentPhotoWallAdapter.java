/*
 * Lays out the upload tiles for a post: an optional video tile first, then one tile per photo Uri,
 * then placeholder tiles for adding a photo or a video. getItemViewType picks the holder class
 * from the position, the video and the photo count, and onBindViewHolder uses the same offsets to
 * choose what each tile shows. getItemCount caps the total at a resource-defined maximum.
 * setVideoData lowers the photo cap by one when a video is set, so the video uses one of those
 * slots. Clicks on tiles, delete buttons and placeholders go to a single OnItemClickListener, and
 * photo positions are given as indexes into the photo list.
 */
package com.rensafen.aider.modules.publish.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.modules.publish.enumerate.MediaType;
import com.rensafen.aider.other.common.imageloader.ImageLoader;
import com.rensafen.aider.other.utils.DisplayUtils;
import com.rensafen.aider.other.utils.ResourcesUtils;

import java.util.List;

/**
 * A simple {@link  RecyclerView.Adapter} subclass.
 */
public class PublishServiceAddContentPhotoWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The most tiles the grid shows, read from an integer resource. Once the photos (plus any
     * video) reach their cap, getItemCount returns this value and the placeholders drop out.
     */
    private final int    MAX_ITEM_COUNT = ResourcesUtils.getInteger(R.integer.max_upload_photo_length);
    /**
     * Photo cap. It equals MAX_ITEM_COUNT until setVideoData sets a video, then becomes one less
     * so the video tile fits within the same total.
     */
    private       int    MAX_PHOTO_COUNT = MAX_ITEM_COUNT;
    private final int    TYPE_PLACEHOLDER = 1;                 //占位符ViewHolder
    private final int    TYPE_PHOTO       = 3;                 //图片ViewHolder

    private OnItemClickListener listener;                //Item点击事件
    private List<Uri>           dataSource;              //图片Uri集合
    private Uri                 video;                   //视频Uri数据
    private Bitmap              cover;                   //视频封面
    private String              coverUrl;                //视频封面网络地址
    private boolean             isShowPlayView = true;   //播放view是否显示，默认显示播放view
    private int                 mItemHeight;             //每个Iten控件的高度

    /**
     * Taken from the parent in onCreateViewHolder and used to load the video cover from coverUrl.
     */
    private Context mContext;

    /**
     * <brief>构造函数初始化必要数据</brief>
     *
     * @param dataSource
     */
    public PublishServiceAddContentPhotoWallAdapter (List<Uri> dataSource, Uri video, Bitmap cover, int spanCount, int spacing) {
        this.dataSource = dataSource;
        this.video = video;
        this.cover = cover;
        int totalWidth = DisplayUtils.getScreenWidthPx();
        // The screen width, minus spacing at both edges and between columns, is split across the
        // columns, and integer division drops any remainder. For example, width 1080, 3 columns
        // and spacing 30 give (1080 - 4*30) / 3 = 320.
        mItemHeight = (totalWidth - (spanCount + 1) * spacing) / spanCount;
    }


    @Override
    public int getItemViewType (int position) {
        try {
            // With a video, adapter position 0 is the video and photos fill 1..size, hence the <=
            // test. Without one, photos fill 0..size-1. Every other position is a placeholder.
            if (position == 0 && video != null) {
                //视频显示在第一位
                return TYPE_PHOTO;
                //视频和图片都不为空，并且position为有效值，显示图片
            } else if (video != null && dataSource != null && position <= dataSource.size()) {
                return TYPE_PHOTO;
            } else if (dataSource != null && position < dataSource.size()) {
                return TYPE_PHOTO;
            }
        } catch (IndexOutOfBoundsException e) {
            //发生错误返回占位符
            return TYPE_PLACEHOLDER;
        }
        //其他返回占位符
        return TYPE_PLACEHOLDER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        // Cached for the cover loader in onBindViewHolder, which has no parent to read the context
        // from.
        mContext = parent.getContext();
        if (viewType == TYPE_PLACEHOLDER) {
            View placeholderView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_publish_service_add_content_upload_placeholder, parent, false);
            return new PlaceholderViewHolder(placeholderView, mItemHeight);
        }

        View photoView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_publish_service_add_content_upload_photo, parent, false);
        return new PhotoViewHolder(photoView, mItemHeight);
    }

    @Override
    public void onBindViewHolder (@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            //占位符类型的ViewHolder
            if (holder.getItemViewType() == TYPE_PLACEHOLDER) {
                PlaceholderViewHolder placeholderViewHolder = (PlaceholderViewHolder) holder;
                // The choice mirrors getItemCount. With no video and no photos there are two
                // tiles: a photo placeholder, then a video placeholder. With a video, the only
                // trailing tile is a photo placeholder.
                if (video == null && (dataSource == null || dataSource.isEmpty())) {
                    //没有任何数据时，依次显示照片占位符和视频占位符
                    if (position == 0) {
                        setPlaceholder(placeholderViewHolder, MediaType.PHOTO);
                        return;
                    } else if (position == 1) {
                        setPlaceholder(placeholderViewHolder, MediaType.VIDEO);
                        return;
                    }

                } else {
                    //如果视频上传完成，显示照片占位符
                    if (video != null) {
                        setPlaceholder(placeholderViewHolder, MediaType.PHOTO);
                        return;
                    } else {
                        //显示照片占位符
                        if (dataSource.size() == position) {
                            setPlaceholder(placeholderViewHolder, MediaType.PHOTO);
                            return;
                        } else if (dataSource.size() + 1 == position) {
                            setPlaceholder(placeholderViewHolder, MediaType.VIDEO);
                            return;
                        }
                    }
                }
            }
            // Video tile: a ready bitmap cover is used before coverUrl. With neither, no image is
            // set and only the black background shows.
            if (video != null && position == 0 && holder.getItemViewType() == TYPE_PHOTO) {
                PhotoViewHolder vh = (PhotoViewHolder) holder;
                if (cover != null){
                    vh.ibtnPhoto.setImageBitmap(cover);
                }else if (!TextUtils.isEmpty(coverUrl)){
                    ImageLoader.with(mContext, coverUrl, vh.ibtnPhoto);
                }
                vh.ibtnPhoto.setBackgroundColor(ResourcesUtils.getColor(R.color.black));
                vh.vPlayView.setVisibility(isShowPlayView ? View.VISIBLE : View.GONE);
                // Copied into an effectively final local so the lambdas can capture it. Here it is
                // always 0.
                int htmlPosition = position;
                vh.ibtnPhoto.setOnClickListener((View view) -> {
                    if (listener != null) {
                        listener.onVideoClick(view, video, htmlPosition);
                    }
                });
                vh.ibtnDel.setOnClickListener(view ->{
                    if (listener != null) {
                        listener.onDeleteVideoClick(htmlPosition);
                    }
                });
                return;
            }
            // Converts the adapter position to an index into dataSource by skipping the video
            // tile. For example, with a video, position 2 reads dataSource.get(1).
            position = video != null ? position - 1 : position;
            if (dataSource != null && !dataSource.isEmpty()) {
                //显示图片
                Uri uri = dataSource.get(position);
                PhotoViewHolder vh = (PhotoViewHolder) holder;
                ImageLoader.with(vh.ibtnPhoto.getContext(), uri, vh.ibtnPhoto);
                // Hidden on every photo bind because a reused holder may have shown the video's
                // play view.
                vh.vPlayView.setVisibility(View.GONE);
                int htmlPosition = position;
                vh.ibtnPhoto.setOnClickListener((View view) -> {
                    if (listener != null) {
                        listener.onPhotoClick(view, htmlPosition);
                    }
                });
                // The delete button reports the same photo-list index as the click above.
                setCloseListener(vh, position);
            } else {
                // Reached when there are no photos. The holder is wired as a photo-upload tile
                // without changing its icon or label.
                PlaceholderViewHolder vh = (PlaceholderViewHolder) holder;
                vh.uploadPhoto.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onPlaceholderClick(view, MediaType.PHOTO);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during binding is printed and swallowed, so the row keeps whatever the
            // reused view last showed.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount () {
        // With a video and a full photo list, the video plus the photos fill MAX_ITEM_COUNT and no
        // placeholders are added. For example, with a cap of 9 and a video, 8 photos give 9 tiles.
        if (video != null && dataSource != null && dataSource.size() >= MAX_PHOTO_COUNT) {
            return MAX_ITEM_COUNT;
        }
        if (dataSource != null && dataSource.size() == MAX_PHOTO_COUNT) {
            return MAX_ITEM_COUNT;
        }
        // Otherwise there are two tiles beyond the photos: the video and one photo placeholder
        // when a video exists, or the photo and video placeholders when none does. For example, 3
        // photos and no video give 5.
        return dataSource != null ? (2 + dataSource.size()) : 2;
    }

    /**
     * 设置占位符
     *
     * @param vh        viewHolder对象
     * @param mediaType 媒体类型
     */
    private void setPlaceholder (PlaceholderViewHolder vh, MediaType mediaType) {
        // Sets the icon and label for the requested kind, then wires the tile's click area to
        // report that kind.
        switch (mediaType) {
            case PHOTO:
                vh.imageView.setImageResource(R.mipmap.ic_photo_camera);
                vh.tvTitle.setText(R.string.public_service_add_content_upload_photo);
                break;
            case VIDEO:
                vh.imageView.setImageResource(R.mipmap.ic_video_call);
                vh.tvTitle.setText(R.string.public_service_add_content_upload_video);
                break;
            default:
                break;
        }
        vh.uploadPhoto.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPlaceholderClick(view, mediaType);
            }
        });
    }

    /**
     * <brief>设置数据源</brief>
     *
     * @param dataSource 图片Uri集合
     */
    public void setDataSource (List<Uri> dataSource) {
        // Keeps the caller's list reference and does not notify, so the caller must refresh the
        // adapter afterwards.
        this.dataSource = dataSource;
    }

    /**
     * 设置视频数据源
     *
     * @param video 视频地址
     */
    public void setVideoData (Uri video, Bitmap cover, String coverUrl) {
        // Reserves one of the MAX_ITEM_COUNT tiles for the video, or releases it when the video is
        // cleared. It does not notify the adapter.
        if (video != null) {
            MAX_PHOTO_COUNT = MAX_ITEM_COUNT - 1;
        } else {
            MAX_PHOTO_COUNT = MAX_ITEM_COUNT;
        }
        this.video = video;
        this.cover = cover;
        this.coverUrl = coverUrl;
    }

    /**
     * 设置播放view是否显示
     *
     * @param isShowPlayView
     */
    public void setShowPlayView (boolean isShowPlayView) {
        this.isShowPlayView = isShowPlayView;
        // Only position 0 is refreshed, because the play view appears only on the video tile.
        notifyItemChanged(0);
    }

    /**
     * PhotoViewHolder的关闭按钮事件
     *
     * @param vh   viewHolder 实例引用
     * @param position 当前索引
     */
    private void setCloseListener(PhotoViewHolder vh, int position){
        // The position is captured at bind time, so it stays valid only until the list changes and
        // the row is rebound.
        vh.ibtnDel.setOnClickListener (view -> {
            if (listener != null) {
                listener.onDeletePhotoClick(position);
            }
        });
    }

    /**
     * <brief>setOnItemClickListener</brief>
     * 设置Item点击事件
     *
     * @param listener 事件监听器实例
     */
    public void setOnItemClickListener (OnItemClickListener listener) {
        // May be left null. Every click handler checks for null, so clicks before this call do
        // nothing.
        this.listener = listener;
    }

    /**
     * ViewHolder PhotoViewHolder
     *
     * 上传图片Item布局 ViewHolder
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView  ibtnPhoto;
        public ImageButton  ibtnDel;
        public View vPlayView;

        /**
         * Looks up the photo image, the delete button and the play overlay once, for reuse on each
         * bind.
         */
        public PhotoViewHolder (@NonNull View itemView) {
            super(itemView);
            ibtnPhoto = itemView.findViewById(R.id.ibtn_photo);
            ibtnDel = itemView.findViewById(R.id.ibtn_del_photo);
            vPlayView = itemView.findViewById(R.id.cl_play_view);
        }

        public PhotoViewHolder (@NonNull View itemView, int height) {
            super(itemView);
            ibtnPhoto = itemView.findViewById(R.id.ibtn_photo);
            ibtnDel = itemView.findViewById(R.id.ibtn_del_photo);
            vPlayView = itemView.findViewById(R.id.cl_play_view);
        }
    }


    /**
     * ViewHolder PlaceholderViewHolder
     *
     * 上传图片占位符ViewHolder
     */
    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public View      uploadPhoto;
        public ImageView imageView;
        public TextView  tvTitle;

        public PlaceholderViewHolder (@NonNull View itemView) {
            super(itemView);
            // Looks up the clickable upload area, its icon and its label.
            uploadPhoto = itemView.findViewById(R.id.ll_upload_photo);
            imageView = itemView.findViewById(R.id.iv_placeholder);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public PlaceholderViewHolder (@NonNull View itemView, int height) {
            super(itemView);
            uploadPhoto = itemView.findViewById(R.id.ll_upload_photo);
            imageView = itemView.findViewById(R.id.iv_placeholder);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }


    /**
     * Interface OnItemClickListener
     * <p>
     * 上传照片和加号按钮事件
     */
    public interface OnItemClickListener {
        /**
         * The position is an index into the photo list, already shifted past any video tile.
         */
        void onPhotoClick (View view, int position);

        /**
         * The position is the video tile's adapter position, which is 0.
         */
        void onVideoClick (View view, Uri uri, int position);

        void onPlaceholderClick (View view, MediaType mediaType);

        /**
         * Same photo-list index as onPhotoClick.
         */
        void onDeletePhotoClick(final int position);

        void onDeleteVideoClick(final int position);

    }


}
