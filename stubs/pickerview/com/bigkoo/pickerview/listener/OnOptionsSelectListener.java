/*
 * Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (library Android-PickerView, not
 * served): told the indexes chosen when the user confirms an options picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes in the first, second and third column (0 for a column the picker does not have). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
