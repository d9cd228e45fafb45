/*
 * Stand-in for com.bigkoo.pickerview.builder.TimePickerBuilder (library Android-PickerView, not served):
 * collects the date picker's button colours and builds the TimePickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Keeps only the two button colours; the library's builder also sets the picker type, date range
 * and start date.
 */
public class TimePickerBuilder {

    private final BasePickerView.Config config = new BasePickerView.Config();
    private final OnTimeSelectListener listener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        config.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        config.cancelColor = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(config, listener);
    }
}
