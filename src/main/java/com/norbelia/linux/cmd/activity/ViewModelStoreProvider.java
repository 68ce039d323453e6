/*
 * Returns the activity's ViewModelStore each time ViewModelLazy asks, so the view model lives in,
 * and is retained with, that store.
 */
package com.norbelia.linux.cmd.activity;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

public final class ViewModelStoreProvider implements Function0 {
    final ComponentActivity owner;

    public  ViewModelStoreProvider(ComponentActivity viewModelOwner) {
        this.owner = viewModelOwner;
    }

    @Override
    public final ViewModelStore invoke() {
        return owner.getViewModelStore();
    }
}
