/*
 * Binds the nickname screen's layout and exposes its ACEditText and its content LinearLayout as
 * typed fields. Both inflate overloads end in bind, which looks up the two IDs in order and throws
 * an exception naming the first one that is missing. The root itself must be a LinearLayout.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;
import com.rensafen.aider.other.extension.components.ACEditText;

/**
 * <p>名称修改</p>
 */
public final class ActivityUserNicknameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup is typed to ACEditText, so the view at et_nickname must be an ACEditText or a
     * subclass; any other type fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final ACEditText etNickname;

    @NonNull
    public final LinearLayout viewContent;

    private ActivityUserNicknameBinding(@NonNull LinearLayout rootView, @NonNull ACEditText etNickname,
                                        @NonNull LinearLayout viewContent) {
        this.rootView = rootView;
        this.etNickname = etNickname;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root; addView attaches it only
        // when asked, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserNicknameBinding bind(@NonNull View rootView) {
        int id;
        // On a break, id still holds the ID whose lookup returned null. For example, it holds
        // R.id.view_content when only the edit text was found.
        missingId: {
            id = R.id.et_nickname;
            ACEditText etNickname = rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.view_content;
            LinearLayout viewContent = rootView.findViewById(id);
            if (viewContent == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a LinearLayout.
            return new ActivityUserNicknameBinding((LinearLayout) rootView, etNickname,
                    viewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
