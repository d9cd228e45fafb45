/*
 * Holds the data for one bottom-sheet entry: its title, an optional color resource id and a click
 * listener of type ACBottomSheetDialog.OnBottomSheetActionClickListener. Every field can be
 * replaced through its setter after construction.
 */
package com.rensafen.aider.widgets.dialog;

import androidx.annotation.ColorRes;

public class ACBottomSheetAction {
    private CharSequence title;
    /**
     * A color resource id rather than a color value. It stays 0 when the two-argument constructor
     * is used.
     */
    private int color;
    private ACBottomSheetDialog.OnBottomSheetActionClickListener listener;
    public ACBottomSheetAction(CharSequence title, ACBottomSheetDialog.OnBottomSheetActionClickListener listener) {
        super();
        this.title = title;
        this.listener = listener;
    }

    public ACBottomSheetAction(CharSequence title, @ColorRes int color, ACBottomSheetDialog.OnBottomSheetActionClickListener listener) {
        super();
        this.title = title;
        this.color = color;
        this.listener = listener;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public ACBottomSheetDialog.OnBottomSheetActionClickListener getListener() {
        return listener;
    }

    public void setListener(ACBottomSheetDialog.OnBottomSheetActionClickListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    public void setColor(@ColorRes int color) {
        this.color = color;
    }

}
