/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (library Android-PickerView, not
 * served): told the date chosen when the user confirms a time picker.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
