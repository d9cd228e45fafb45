/*
 * Shows a date picker from the pickerview library and forwards the chosen date to an
 * OnDatePickerSelectListener. For the date type, show() builds a fresh picker on each call; it
 * does nothing for the other PickerViewType values. dismiss() closes the last picker built if it
 * is still showing.
 */
package com.rensafen.aider.widgets.picker;

import android.content.Context;

import com.rensafen.aider.R;
import com.rensafen.aider.other.utils.ResourcesUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

public class PickerView {

    /**
     * Read from resources when the object is created and used for both the confirm and cancel
     * buttons.
     */
    private int color = ResourcesUtils.getColor(R.color.colorMainBlue);
    private Context mContext;
    private TimePickerView timePickerView;
    private PickerViewType mType;
    private OnDatePickerSelectListener mOnDatePickerSelectListener;

    public PickerView(Context context, PickerViewType type, OnDatePickerSelectListener listener) {
        mContext = context;
        mOnDatePickerSelectListener = listener;
        mType = type;
    }

    public void show() {
        switch (mType) {
            case date:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        // The new picker replaces any previous one in timePickerView, so dismiss() can only reach
        // the newest.
        timePickerView = new TimePickerBuilder(mContext, (date, v) ->
        {
            if (mOnDatePickerSelectListener != null) {
                mOnDatePickerSelectListener.onSelect(date, v);
            }
        })
                .setSubmitColor(color).setCancelColor(color).build();
        timePickerView.show();
    }

    public void dismiss() {
        if (timePickerView != null && timePickerView.isShowing()) {
            timePickerView.dismiss();
        }
    }
}
