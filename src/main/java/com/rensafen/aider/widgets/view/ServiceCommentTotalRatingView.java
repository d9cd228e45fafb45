/*
 * Supplies the star views for the provider's combined rating on the service comment page.
 * getRatingView inflates one star, sizes it square from a dimension resource divided by scale, and
 * margins every star after the first. setCurrentState then sets the empty, half or full icon.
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
 * 服务评价页面/服务商综合评分
 */

public class ServiceCommentTotalRatingView implements IRatingView {

    /**
     * Only the latest inflated star is kept here, because each getRatingView call overwrites it.
     */
    public ViewGroup mViewGroup;

    /**
     * Targets mViewGroup rather than the star at position, so it must follow the getRatingView
     * call for that star. Any state other than 0, 1 or 2 is ignored.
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

        // Width and height both become the rounded dimension divided by scale with truncation. For
        // example, a base of 211 with scale 2 gives 105.
        int dex = Math.round(context.getResources().getDimension(R.dimen.qb_px_210));

        layoutParams.height = layoutParams.width = dex / scale;
        // No margin is added before the first star, only between stars.
        if (position != 0) {
            layoutParams.leftMargin = Math.round(ResourcesUtils.getDimension(R.dimen.qb_px_10));
        }
        imageView.setLayoutParams(layoutParams);

        return mViewGroup;
    }
}
