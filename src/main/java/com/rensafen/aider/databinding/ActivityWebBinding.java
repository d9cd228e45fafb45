/*
 * Binds the web screen's layout: a nested NavicationbarGradientBinding for the included navigation
 * bar, a StateErrorView, a FrameLayout content area and a ProgressWebView. bind looks up the four
 * IDs in that order and throws an exception naming the first one that is absent. The root must be
 * a ConstraintLayout. Both inflate overloads end in bind.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ProgressWebView;
import com.rensafen.aider.widgets.view.StateErrorView;

/**
 * <p>
 * web
 */
public final class ActivityWebBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a raw view; bind creates it from the view found at nav_bar_gradient.
     */
    @NonNull
    public final NavicationbarGradientBinding navBarGradient;

    @NonNull
    public final StateErrorView vStateError;

    @NonNull
    public final FrameLayout viewContent;

    @NonNull
    public final ProgressWebView webView;

    /**
     * Private; bind is the only caller and calls it only after all four lookups succeed.
     */
    private ActivityWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull NavicationbarGradientBinding navBarGradient, @NonNull StateErrorView vStateError,
            @NonNull FrameLayout viewContent, @NonNull ProgressWebView webView) {
        this.rootView = rootView;
        this.navBarGradient = navBarGradient;
        this.vStateError = vStateError;
        this.viewContent = viewContent;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root; when attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        // If web_view is missing, the three earlier lookups succeed and the navigation bar binding
        // is already built. id is R.id.web_view at the break, so the message names it, and the
        // nested binding is dropped along with the failed attempt.
        missingId: {
            id = R.id.nav_bar_gradient;
            View navBarGradient = rootView.findViewById(id);
            if (navBarGradient == null) {
                break missingId;
            }
            NavicationbarGradientBinding binding_navBarGradient = NavicationbarGradientBinding.bind(navBarGradient);

            id = R.id.v_state_error;
            StateErrorView vStateError = rootView.findViewById(id);
            if (vStateError == null) {
                break missingId;
            }

            id = R.id.view_content;
            FrameLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.web_view;
            ProgressWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type raises
            // ClassCastException.
            return new ActivityWebBinding((ConstraintLayout) rootView, binding_navBarGradient,
                    vStateError, viewContent, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
