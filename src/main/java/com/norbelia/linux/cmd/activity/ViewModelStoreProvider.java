package com.norbelia.linux.cmd.activity;

import unnamed.ViewModelStore;
import unnamed.Function0;
import unnamed.ComponentActivity;

/**
 * Supplies the owner's ViewModelStore, so the view model's lifetime follows that store.
 */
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
