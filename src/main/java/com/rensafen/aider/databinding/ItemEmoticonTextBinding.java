/*
 * Binds item_emoticon_text, a LinearLayout root holding a LinearLayout and a TextView, to typed
 * fields. Callers either inflate or bind an existing view. bind fetches ly_root and then
 * tv_content, and either returns a complete binding or throws naming the missing id.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ItemEmoticonTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be the root itself, since findViewById checks the view it is called on before its
   * children.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final TextView tvContent;

  private ItemEmoticonTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyRoot,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lyRoot = lyRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoticonTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent has to stay false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoticon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoticonTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only two lookups, the exception names ly_root when both are missing, because the block
    // exits at the first failure.
    missingId: {
      id = R.id.ly_root;
      LinearLayout lyRoot = rootView.findViewById(id);
      if (lyRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemEmoticonTextBinding((LinearLayout) rootView, lyRoot, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that lacks a required id, with the full resource
    // name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
