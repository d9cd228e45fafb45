/*
 * Receives the date confirmed in a picker, together with the view the picker passes along.
 */
package com.rensafen.aider.widgets.picker;

import android.view.View;

import java.util.Date;

public interface OnDatePickerSelectListener {
    void onSelect(Date date, View v);
}
