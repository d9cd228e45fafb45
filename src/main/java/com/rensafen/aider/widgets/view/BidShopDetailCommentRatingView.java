/*
 * Supplies the star views for the rating bar of the comment page's rating summary. getRatingView
 * inflates one star, sizes it from a dimension resource divided by scale, and spaces every star
 * after the first. setCurrentState then sets the empty, half or full icon.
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
 * 报价/技工门店评价页面顶部评分添加图标
 */

public class BidShopDetailCommentRatingView implements IRatingView {

    /**
     * Holds only the most recently inflated star; each getRatingView call replaces it.
     */
    public ViewGroup mViewGroup;

    /**
     * Acts on the star in mViewGroup whatever the position, so it must follow the getRatingView
     * call for that same star. A state other than 0, 1 or 2 leaves the icon unchanged.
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

        // The side length is the dimension rounded to pixels and then divided by scale with
        // integer division. For example, a base of 61 with scale 2 gives 30.
        int dex = Math.round(context.getResources().getDimension(R.dimen.qb_px_60));

        layoutParams.height = layoutParams.width = dex / scale;
        // Only stars after the first get a left margin, so that the row starts flush.
        if (position != 0) {
            layoutParams.leftMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_5));
        }
        imageView.setLayoutParams(layoutParams);
        return mViewGroup;
    }
}
