/*
 * Kinds of picker PickerView accepts; only date is acted on by its show().
 */
package com.rensafen.aider.widgets.picker;

public enum PickerViewType {
    date, time, datetime, option
}
