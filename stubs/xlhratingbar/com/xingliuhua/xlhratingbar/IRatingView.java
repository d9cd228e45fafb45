/*
 * Stand-in for com.xingliuhua.xlhratingbar.IRatingView (library XLHRatingBar, not served): makes the
 * view of one item of an XLHRatingBar and shows its state on it.
 */
package com.xingliuhua.xlhratingbar;

import android.content.Context;
import android.view.ViewGroup;

public interface IRatingView {

    /**
     * Shows a state on the item made last by getRatingView.
     *
     * @param state    0 empty, 1 half, 2 full
     * @param position index of the item
     * @param starNums number of items in the bar
     */
    void setCurrentState(int state, int position, int starNums);

    /**
     * Makes the view of item {@code position}; {@code scale} is the number of items in the bar.
     */
    ViewGroup getRatingView(Context context, int position, int scale);
}
