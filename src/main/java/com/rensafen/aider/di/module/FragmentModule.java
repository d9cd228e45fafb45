package com.rensafen.aider.di.module;

import androidx.fragment.app.Fragment;

import com.rensafen.aider.di.scope.FragmentScope;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    /**
     * Injection runs once the fragment's view exists, so the fragment is attached to its activity
     * by the time the dialog is made.
     */
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * 提示框，依附于 Fragment 所在的 Activity
     */
    @Provides
    @FragmentScope
    public ACAlertDialog provideACDialog() {
        // The fragment must be attached: getActivity() returns null otherwise, and the dialog
        // would get no context.
        return new ACAlertDialog(mFragment.getActivity());
    }
}
