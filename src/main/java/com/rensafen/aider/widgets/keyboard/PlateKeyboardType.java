/*
 * The two stages of the plate keyboard: province prefix, then number entry.
 */
package com.rensafen.aider.widgets.keyboard;

public enum PlateKeyboardType {
    PROVINCE, NUMBER
}
