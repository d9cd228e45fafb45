/*
 * Supplies the star views for the rating bar at the top of the shop detail page. getRatingView
 * inflates one star, sizes it from a dimension resource divided by scale, and spaces the following
 * stars. setCurrentState then swaps in the empty, half or full icon.
 */
package com.rensafen.aider.widgets.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.xingliuhua.xlhratingbar.IRatingView;

/**
 * 报价/技工门店首页顶部评分添加图标
 */

public class BidShopDetailRatingView implements IRatingView {

    /**
     * Overwritten by each getRatingView call, so it always refers to the latest star.
     */
    public ViewGroup mViewGroup;

    /**
     * Looks up the star in the last inflated view and ignores position, so it must run after the
     * matching getRatingView call. Unknown states keep the current icon.
     */
    @Override
    public void setCurrentState(int state, int position, int starNums) {
        ImageView imageView = (ImageView) mViewGroup.findViewById(com.rensafen.aider.R.id.iv_star);
        switch (state) {
            case 0: //添加空星
                imageView.setImageResource(R.mipmap.ic_favorite_gray);
                break;
            case 1: // 添加半星
                imageView.setImageResource(R.mipmap.ic_favorite_half);
                break;
            case 2: // 添加满星
                imageView.setImageResource(R.mipmap.ic_favorite_yellow);
                break;
        }
    }

    @Override
    public ViewGroup getRatingView(Context context, int position, int scale) {
        mViewGroup = (ViewGroup) View.inflate(context, R.layout.view_rating, null);
        ImageView imageView = (ImageView) mViewGroup.findViewById(com.rensafen.aider.R.id.iv_star);
        // 重新调整大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

        // The side length is the rounded dimension divided by scale, truncated. For example, a
        // base of 111 with scale 2 gives 55, and scale 1 keeps the full size.
        int dex = Math.round(context.getResources().getDimension(R.dimen.qb_px_110));

        layoutParams.height = layoutParams.width = dex / scale;
        // The first star has no left margin; every later star is spaced from the one before it.
        if (position != 0) {
            layoutParams.leftMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_8));
        }
        imageView.setLayoutParams(layoutParams);

        return mViewGroup;
    }
}
