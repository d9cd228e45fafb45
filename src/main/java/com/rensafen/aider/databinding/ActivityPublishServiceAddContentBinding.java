/*
 * Holds typed references to the 22 child views of the activity_publish_service_add_content layout
 * under a ConstraintLayout root. They include a save Button, four EditTexts, a RecyclerView, price
 * and keyboard containers, icons, labels and a FrameLayout content area. The two inflate overloads
 * create the tree and pass it to bind. bind resolves each child by ID in field order and builds
 * the binding only when every lookup succeeds. A layout edit that drops or renames any of these
 * IDs therefore fails at bind time with the missing resource named, not later when a field is
 * read.
 */
package com.rensafen.aider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rensafen.aider.R;

public final class ActivityPublishServiceAddContentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContentSave;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etKeyboardPrice;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etServeCategory;

  @NonNull
  public final FrameLayout flKeyboardMask;

  @NonNull
  public final ImageView icInformation;

  @NonNull
  public final ImageView icRepairTools;

  @NonNull
  public final ImageView ivIconPrice;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivPriceIndicator;

  /**
   * Declared as RecyclerView, so the view with ID list_view must be a RecyclerView or a subclass
   * of it, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llPriceSelect;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlKeyboardParent;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKeyboardRmbLabel;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Shares the FrameLayout type with flKeyboardMask; only the ID lookup in bind tells the two
   * apart.
   */
  @NonNull
  public final FrameLayout viewContent;

  /**
   * The 23 parameters contain runs of one type: four EditTexts, five ImageViews, three
   * RelativeLayouts and five TextViews. A reordered argument in bind's call therefore compiles yet
   * stores a view in the wrong field.
   */
  private ActivityPublishServiceAddContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContentSave, @NonNull EditText etContent, @NonNull EditText etKeyboardPrice,
      @NonNull EditText etPrice, @NonNull EditText etServeCategory,
      @NonNull FrameLayout flKeyboardMask, @NonNull ImageView icInformation,
      @NonNull ImageView icRepairTools, @NonNull ImageView ivIconPrice,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivPriceIndicator,
      @NonNull RecyclerView listView, @NonNull LinearLayout llPriceSelect,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlKeyboardParent,
      @NonNull RelativeLayout rlPrice, @NonNull TextView tvCategory, @NonNull TextView tvContent,
      @NonNull TextView tvKeyboardRmbLabel, @NonNull TextView tvLimit,
      @NonNull TextView tvPriceLabel, @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.btnContentSave = btnContentSave;
    this.etContent = etContent;
    this.etKeyboardPrice = etKeyboardPrice;
    this.etPrice = etPrice;
    this.etServeCategory = etServeCategory;
    this.flKeyboardMask = flKeyboardMask;
    this.icInformation = icInformation;
    this.icRepairTools = icRepairTools;
    this.ivIconPrice = ivIconPrice;
    this.ivIndicator = ivIndicator;
    this.ivPriceIndicator = ivPriceIndicator;
    this.listView = listView;
    this.llPriceSelect = llPriceSelect;
    this.rlBottom = rlBottom;
    this.rlKeyboardParent = rlKeyboardParent;
    this.rlPrice = rlPrice;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvKeyboardRmbLabel = tvKeyboardRmbLabel;
    this.tvLimit = tvLimit;
    this.tvPriceLabel = tvPriceLabel;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishServiceAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left unattached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishServiceAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only lets the inflater build layout params from it; parent
    // must be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_publish_service_add_content, parent, false);
    if (attachToParent) {
      // Adding here instead of passing true to the inflater keeps root pointing at the layout's
      // own root rather than at parent, which is the view bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishServiceAddContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, keeping its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_content_save;
      // Each lookup searches rootView and its descendants, and the assignment casts the result, so
      // a view with the right ID but the wrong type throws ClassCastException rather than breaking
      // out.
      Button btnContentSave = rootView.findViewById(id);
      if (btnContentSave == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_keyboard_price;
      EditText etKeyboardPrice = rootView.findViewById(id);
      if (etKeyboardPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_serve_category;
      EditText etServeCategory = rootView.findViewById(id);
      if (etServeCategory == null) {
        break missingId;
      }

      id = R.id.fl_keyboard_mask;
      FrameLayout flKeyboardMask = rootView.findViewById(id);
      if (flKeyboardMask == null) {
        break missingId;
      }

      id = R.id.ic_information;
      ImageView icInformation = rootView.findViewById(id);
      if (icInformation == null) {
        break missingId;
      }

      id = R.id.ic_repair_tools;
      ImageView icRepairTools = rootView.findViewById(id);
      if (icRepairTools == null) {
        break missingId;
      }

      id = R.id.iv_icon_price;
      ImageView ivIconPrice = rootView.findViewById(id);
      if (ivIconPrice == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_price_indicator;
      ImageView ivPriceIndicator = rootView.findViewById(id);
      if (ivPriceIndicator == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_price_select;
      LinearLayout llPriceSelect = rootView.findViewById(id);
      if (llPriceSelect == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_keyboard_parent;
      RelativeLayout rlKeyboardParent = rootView.findViewById(id);
      if (rlKeyboardParent == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_keyboard_rmb_label;
      TextView tvKeyboardRmbLabel = rootView.findViewById(id);
      if (tvKeyboardRmbLabel == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      // view_content is the last check, so reaching the constructor means all 22 lookups returned
      // non-null views.
      id = R.id.view_content;
      FrameLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the ConstraintLayout root itself; passing a
      // child of it fails here.
      return new ActivityPublishServiceAddContentBinding((ConstraintLayout) rootView, btnContentSave,
          etContent, etKeyboardPrice, etPrice, etServeCategory, flKeyboardMask, icInformation,
          icRepairTools, ivIconPrice, ivIndicator, ivPriceIndicator, listView, llPriceSelect,
          rlBottom, rlKeyboardParent, rlPrice, tvCategory, tvContent, tvKeyboardRmbLabel, tvLimit,
          tvPriceLabel, viewContent);
    }
    // With et_price and tv_limit both absent, the search stops at et_price, the fourth lookup, so
    // the message names only that ID, given in package:id/et_price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
