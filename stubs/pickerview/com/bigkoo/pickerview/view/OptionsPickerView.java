/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (library Android-PickerView, not served): a
 * bottom dialog with one wheel of options (the items' toString()); confirming hands the chosen index to
 * the builder's OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> options;
    /** Index to open on, kept until the options are set. */
    private int selected;

    public OptionsPickerView(Config config, OnOptionsSelectListener listener) {
        super(config);
        this.listener = listener;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addColumn(wheel);
    }

    /** Chooses the option shown first; may come before or after setPicker. */
    public void setSelectOptions(int option1) {
        selected = option1;
        applySelection();
    }

    public void setPicker(List<T> optionsItems) {
        options = optionsItems;
        String[] labels = new String[optionsItems.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(optionsItems.get(i));
        }
        // the displayed values must never be shorter than the range while it changes
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? null : labels);
        applySelection();
    }

    private void applySelection() {
        if (options == null || options.isEmpty()) {
            return;
        }
        selected = Math.max(0, Math.min(options.size() - 1, selected));
        wheel.setValue(selected);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (listener != null && options != null && !options.isEmpty()) {
            // There is one wheel only, so the other indexes are always 0; the library's setPicker
            // also takes second and third lists.
            listener.onOptionsSelect(wheel.getValue(), 0, 0, submitButton);
        }
    }
}
