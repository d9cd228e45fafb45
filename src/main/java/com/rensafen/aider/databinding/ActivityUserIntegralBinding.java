/*
 * Binds the integral screen's layout to typed fields, so callers reach its views without repeated
 * lookups. Both inflate overloads end in bind, and callers can also pass an already inflated tree
 * to bind directly. bind looks up nine child views by ID in a fixed order and wraps the included
 * navigation bar view in its own binding. It builds the instance only when every lookup succeeds;
 * the first missing ID ends the lookups with an exception naming that ID. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * <p>用戶積分</p>
 */
public final class ActivityUserIntegralBinding implements ViewBinding {

    /**
     * Private, and reachable only through getRoot, so callers attach or show the whole tree as one
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSignIn;

    @NonNull
    public final ImageView ivIntegralIcon;

    /**
     * Holds a nested binding rather than a raw view: bind passes the view found at
     * rl_nav_bar_parent to NavicationbarGradientBoundBinding.bind and stores the result.
     */
    @NonNull
    public final NavicationbarGradientBoundBinding rlNavBarParent;

    @NonNull
    public final RecyclerView rvGrid;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvEmptyText;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvSignInDay;

    @NonNull
    public final FrameLayout viewContent;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned a
     * non-null view.
     */
    private ActivityUserIntegralBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
                                        @NonNull ImageView ivIntegralIcon, @NonNull NavicationbarGradientBoundBinding rlNavBarParent,
                                        @NonNull RecyclerView rvGrid, @NonNull ScrollView scrollView, @NonNull TextView tvEmptyText,
                                        @NonNull TextView tvIntegral, @NonNull TextView tvSignInDay,
                                        @NonNull FrameLayout viewContent) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.ivIntegralIcon = ivIntegralIcon;
        this.rlNavBarParent = rlNavBarParent;
        this.rvGrid = rvGrid;
        this.scrollView = scrollView;
        this.tvEmptyText = tvEmptyText;
        this.tvIntegral = tvIntegral;
        this.tvSignInDay = tvSignInDay;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserIntegralBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserIntegralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root
        // and not the parent; attaching is done afterwards by addView. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_user_integral, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserIntegralBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id holding the first
        // ID that was not found. For example, if rv_grid is absent, the first three lookups pass,
        // id is R.id.rv_grid at the break, and the exception names that resource.
        missingId: {
            id = R.id.btn_sign_in;
            Button btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.iv_integral_icon;
            ImageView ivIntegralIcon = rootView.findViewById(id);
            if (ivIntegralIcon == null) {
                break missingId;
            }

            id = R.id.rl_nav_bar_parent;
            View rlNavBarParent = rootView.findViewById(id);
            if (rlNavBarParent == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested binding is always built from a view
            // that exists; the views inside the navigation bar are resolved by that class, not
            // here.
            NavicationbarGradientBoundBinding binding_rlNavBarParent = NavicationbarGradientBoundBinding.bind(rlNavBarParent);

            id = R.id.rv_grid;
            RecyclerView rvGrid = rootView.findViewById(id);
            if (rvGrid == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_empty_text;
            TextView tvEmptyText = rootView.findViewById(id);
            if (tvEmptyText == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_sign_in_day;
            TextView tvSignInDay = rootView.findViewById(id);
            if (tvSignInDay == null) {
                break missingId;
            }

            id = R.id.view_content;
            FrameLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type raises
            // ClassCastException instead of the missing-ID error.
            return new ActivityUserIntegralBinding((LinearLayout) rootView, btnSignIn, ivIntegralIcon,
                    binding_rlNavBarParent, rvGrid, scrollView, tvEmptyText, tvIntegral, tvSignInDay,
                    viewContent);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
