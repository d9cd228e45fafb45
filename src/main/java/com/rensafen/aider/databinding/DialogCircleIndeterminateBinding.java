/*
 * Binds a layout made of a single SpinKitView, which is both the root and the progress field; no
 * ID lookups happen.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * <p>
 * 旋转加载动画
 * </p>
 */
public final class DialogCircleIndeterminateBinding implements ViewBinding {

    @NonNull
    private final SpinKitView rootView;

    @NonNull
    public final SpinKitView progress;

    private DialogCircleIndeterminateBinding(@NonNull SpinKitView rootView,
            @NonNull SpinKitView progress) {
        // bind passes the same SpinKitView for both fields, so starting or stopping progress acts
        // on the root view.
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public SpinKitView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCircleIndeterminateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCircleIndeterminateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_circle_indeterminate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCircleIndeterminateBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, because the cast below would let null through and leave both
        // fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Passing any view that is not a SpinKitView fails here with ClassCastException.
        SpinKitView progress = (SpinKitView) rootView;

        return new DialogCircleIndeterminateBinding((SpinKitView) rootView, progress);
    }
}
