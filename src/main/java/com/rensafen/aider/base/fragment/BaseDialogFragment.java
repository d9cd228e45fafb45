/*
 * A dialog fragment base whose subclasses supply a view binding and a setup hook. The binding is
 * inflated in onCreateView, its root is kept in mView and shown as the dialog's content, and
 * initEventAndData runs once that view exists.
 */
package com.rensafen.aider.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends AppCompatDialogFragment {
    public Activity mActivity;
    public Context mContext;
    public VB mBinding;
    public View mView;

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException here, before super.onAttach runs.
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = viewBinding(inflater, container);
        mView = mBinding.getRoot();
        return mView;
    }

    public abstract VB viewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventAndData();
    }

    public abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the fragment holds no binding while it has no view; mView still keeps the old
        // root.
        mBinding = null;
    }
}
