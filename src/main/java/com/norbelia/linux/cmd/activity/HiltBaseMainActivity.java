/*
 * Injects a MainActivity once, as soon as a context is available. It uses the generatedComponent()
 * and inject() declared by AGBaseMainActivity, and it has no component manager or lifecycle hooks
 * of its own.
 */
package com.norbelia.linux.cmd.activity;

import android.content.Context;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseMainActivity extends AGBaseMainActivity {
    private boolean injected = false;

    HiltBaseMainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltBaseMainActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // Guards against a second injection if the listener fires again; the cast requires a
        // MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityComponent) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
