/*
 * Binds the bottom-sheet cancel layout: an AppCompatButton and a LinearLayout container. bind
 * looks up btn_cancel and then ll_action_container, throws an exception naming the first missing
 * ID, and casts the root to LinearLayout. Both inflate overloads end in bind.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

/**
 * <p>
 * 取消操作对话框
 * </p>
 */
public final class DialogBottomSheetCancelActionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    /**
     * Only a reference; the binding adds no children to this container, so anything inside it
     * comes from the layout or from callers.
     */
    @NonNull
    public final LinearLayout llActionContainer;

    private DialogBottomSheetCancelActionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull LinearLayout llActionContainer) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.llActionContainer = llActionContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSheetCancelActionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller places getRoot() into the dialog or hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSheetCancelActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the result is the layout root; addView needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_cancel_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSheetCancelActionBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being searched, so after a break it names the missing view; for
        // example, R.id.btn_cancel if the button is absent, in which case the container is never
        // looked up.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ll_action_container;
            LinearLayout llActionContainer = rootView.findViewById(id);
            if (llActionContainer == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new DialogBottomSheetCancelActionBinding((LinearLayout) rootView, btnCancel,
                    llActionContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
