package com.rensafen.aider.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base whose sheet cannot be dismissed by outside touch, back press or swipe; a drag
 * is snapped back to BEHAVIOR_STATE.
 */
public abstract class BaseBottomSheetDialogFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public int BEHAVIOR_STATE = BottomSheetBehavior.STATE_COLLAPSED;
    public Activity mActivity;
    public Context mContext;
    public VB mBinding;
    public View mView;
    public BottomSheetBehavior<View> mBehavior;

    @Override
    public void onAttach(@NonNull Context context) {
        // Cast assumes the host context is an Activity; any other context throws
        // ClassCastException.
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The sheet's view is made in onCreateDialog, which runs first, and is the dialog's content.
        return null;
    }

    public abstract VB viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mBinding = viewBinding(LayoutInflater.from(dialog.getContext()), null);
        mView = mBinding.getRoot();
        // Runs before the content view is attached and before mBehavior exists, so subclasses must
        // not touch mBehavior here; mBinding and mView are already set.
        initEventAndData();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(mView);
        // BottomSheetBehavior is read from the parent that setContentView wraps around mView, so
        // this must come after setContentView.
        mBehavior = BottomSheetBehavior.from((View) mView.getParent());
        mBehavior.setSkipCollapsed(true);
        // Negative peek height; with skipCollapsed set the sheet goes straight from expanded to
        // hidden.
        mBehavior.setPeekHeight(-1);
        mBehavior.setHideable(false);
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                /*当状态为拖动中时恢复为 BEHAVIOR_STATE*/
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Any drag is answered by forcing the state back, which cancels user drags.
                    // Change BEHAVIOR_STATE before showing to choose the resting state.
                    mBehavior.setState(BEHAVIOR_STATE);
                }
            }

            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        return dialog;
    }

    public abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding is released with the view; mView still holds the root until the next
        // onCreateDialog.
        mBinding = null;
    }
}
