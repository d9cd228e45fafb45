/*
 * Lets a screen request several runtime permissions at once through an AndroidX
 * ActivityResultRegistry and get the grant results back through a listener. The constructor only
 * stores the registry and the listener. The owner's onCreate registers the launcher, and launch
 * then starts a request. The registry delivers the result map to the callback, which passes it on
 * to the listener.
 */
package com.rensafen.aider.base.observer;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.rensafen.aider.other.common.listener.OnRequestPermissionsResult;

import java.util.Map;

/**
 * @ClassName PermissionsObserver
 * @Description 动态权限申请
 */
public class PermissionsObserver implements DefaultLifecycleObserver {

    /* The result registry from which to create the launcher. */
    private final ActivityResultRegistry mRegistry;

    // Result callback.
    private OnRequestPermissionsResult mRermissionsResult;

    // Launcher.
    private ActivityResultLauncher<String[]> mLauncher;

    public PermissionsObserver(@NonNull ActivityResultRegistry registry, OnRequestPermissionsResult rermissionsResult) {
        mRegistry = registry;
        mRermissionsResult = rermissionsResult;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Registering in onCreate meets the rule that a launcher tied to a LifecycleOwner must be
        // registered before that owner is STARTED. mLauncher stays null until this runs, so launch
        // and unregister must come after it.
        mLauncher = mRegistry.register("key",
            owner,
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> permissions) {
                    // Forward the permission grant results
                    if (mRermissionsResult != null) {
                        // The map has one entry per requested permission, true when that
                        // permission was granted.
                        mRermissionsResult.onResult(permissions);
                    }
                }
            });
    }

    public void launch(@NonNull @Size(min = 1) String ... permissions) {
        mLauncher.launch(permissions);
    }

    public void unregister() {
        mLauncher.unregister();
    }
}
