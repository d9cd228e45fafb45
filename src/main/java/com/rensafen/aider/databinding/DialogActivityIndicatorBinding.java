/*
 * Binds the loading indicator's layout, exposing its text label and its ProgressBar. bind finds
 * tv_activity_indicator_text and then v_activity_indicator, and builds the binding only if both
 * exist. Otherwise it throws an exception naming the missing ID. The root must be a LinearLayout.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * <p>
 * 加载控件
 * </p>
 */
public final class DialogActivityIndicatorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActivityIndicatorText;

    @NonNull
    public final ProgressBar vActivityIndicator;

    /**
     * Private; only bind constructs it, after both lookups have returned non-null views.
     */
    private DialogActivityIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvActivityIndicatorText, @NonNull ProgressBar vActivityIndicator) {
        this.rootView = rootView;
        this.tvActivityIndicatorText = tvActivityIndicatorText;
        this.vActivityIndicator = vActivityIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached; the caller adds getRoot() wherever the indicator is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActivityIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the LinearLayout root is returned; attaching is a separate
        // addView on a parent that must be non-null.
        View root = inflater.inflate(R.layout.dialog_activity_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActivityIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // If the text view is missing, the block breaks at the first step and the ProgressBar is
        // never searched for. If only the ProgressBar is missing, id is R.id.v_activity_indicator
        // when the exception is built.
        missingId: {
            id = R.id.tv_activity_indicator_text;
            TextView tvActivityIndicatorText = rootView.findViewById(id);
            if (tvActivityIndicatorText == null) {
                break missingId;
            }

            id = R.id.v_activity_indicator;
            ProgressBar vActivityIndicator = rootView.findViewById(id);
            if (vActivityIndicator == null) {
                break missingId;
            }

            // The cast raises ClassCastException if the root is not a LinearLayout.
            return new DialogActivityIndicatorBinding((LinearLayout) rootView,
                    tvActivityIndicatorText, vActivityIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
