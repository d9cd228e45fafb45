/*
 * Supplies the star views for the overall score on the service comment page. getRatingView
 * inflates a single star, sizes it from a dimension resource divided by scale, and adds a left gap
 * for every star but the first. setCurrentState sets the empty, half or full icon on that star.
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
 * 服务评价页面/服务评价总分
 */

public class ServiceCommentScoreRatingView implements IRatingView {

    /**
     * Replaced on every getRatingView call, so only the newest star is reachable through it.
     */
    public ViewGroup mViewGroup;

    /**
     * Changes the star in mViewGroup without regard to position, so it depends on being called
     * right after that star is created. States outside 0 to 2 change nothing.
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

        // Integer division truncates: a rounded base of 131 with scale 3 gives 43 for both width
        // and height.
        int dex = Math.round(context.getResources().getDimension(R.dimen.qb_px_130));

        layoutParams.height = layoutParams.width = dex / scale;
        // Skipping the first star keeps the row aligned with its left edge.
        if (position != 0) {
            layoutParams.leftMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_5));
        }
        imageView.setLayoutParams(layoutParams);

        return mViewGroup;
    }
}
