/*
 * Stand-in for com.bigkoo.pickerview.view.TimePickerView (library Android-PickerView, not served): a
 * bottom dialog with year, month and day wheels (years 1900-2100, opening on today); confirming hands the
 * chosen date (at 00:00) to the builder's OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(Config config, OnTimeSelectListener listener) {
        super(config);
        this.listener = listener;
        Calendar today = Calendar.getInstance();
        year = wheel(START_YEAR, END_YEAR, today.get(Calendar.YEAR));
        month = wheel(1, 12, today.get(Calendar.MONTH) + 1);
        day = wheel(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fixDays = (picker, oldVal, newVal) -> fitDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        addColumn(year);
        addColumn(month);
        addColumn(day);
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        return p;
    }

    /** Keeps the day wheel within the length of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date the wheels are on now, at 00:00. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue());
        return c.getTime();
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (listener != null) {
            listener.onTimeSelect(getDate(), submitButton);
        }
    }
}
