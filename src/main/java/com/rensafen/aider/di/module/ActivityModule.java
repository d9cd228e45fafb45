package com.rensafen.aider.di.module;

import android.app.Activity;

import com.rensafen.aider.di.scope.ActivityScope;
import com.rensafen.aider.widgets.dialog.ACAlertDialog;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    /**
     * The activity the component is built for; the dialog below is bound to it.
     */
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Activity-scoped: one value per ActivityComponent instance.
     */
    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }

    /**
     * 提示框
     */
    @Provides
    @ActivityScope
    public ACAlertDialog provideACDialog() {
        // Scoped, so every injection point within one activity shares this single dialog.
        return new ACAlertDialog(mActivity);
    }
}
