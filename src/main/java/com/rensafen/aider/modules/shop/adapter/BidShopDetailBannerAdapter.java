/*
 * Feeds the banner pager of the shop detail page with one image page per picture in the list,
 * loading the original picture or else its thumbnail, and reports taps with the page index. The
 * list object is kept, not copied, so pictures the caller adds to it before binding appear as
 * pages.
 */
package com.rensafen.aider.modules.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensafen.aider.R;
import com.rensafen.aider.model.shop.BidShopModel;
import com.rensafen.aider.other.common.ViewHolder;
import com.rensafen.aider.other.common.imageloader.ImageLoader;

import java.util.List;

public class BidShopDetailBannerAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context context;
    private List<BidShopModel.BidShopMilieuImage> milieuPics;

    private OnBannerItemClick onBannerItemClick;

    public BidShopDetailBannerAdapter(Context context, List<BidShopModel.BidShopMilieuImage> milieuPics) {
        this.context = context;
        this.milieuPics = milieuPics;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid_shop_detail_banner_image, parent, false);
        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BidShopModel.BidShopMilieuImage milieuImage = milieuPics.get(position);

        // The page layout's root must be an ImageView, since the item view is cast to one
        // directly.
        final ImageView imageView = (ImageView) holder.itemView;
        imageView.setClickable(true);

        // 优先加载原图，没有原图时加载缩略图
        if (! TextUtils.isEmpty(milieuImage.getOrigMilieu())) {
            // When both URLs are empty nothing is loaded, and a recycled view keeps whatever image
            // it showed before.
            ImageLoader.with(context, milieuImage.getOrigMilieu(), imageView);
        } else if (! TextUtils.isEmpty(milieuImage.getThumbMilieu())) {
            ImageLoader.with(context, milieuImage.getThumbMilieu(), imageView);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClick != null) {
                    // The ViewGroup argument is always null here, and the position is the one
                    // captured at bind time.
                    onBannerItemClick.onItemClick(null, imageView, position);
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list gives zero pages.
        return milieuPics == null ? 0 : milieuPics.size();
    }

    public void setOnBannerItemClick(OnBannerItemClick listener) {
        this.onBannerItemClick = listener;
    }

    public interface OnBannerItemClick {
        void onItemClick(ViewGroup vg, ImageView v, int position);
    }
}
