/*
 * Supplies the activity's ViewModelProvider.Factory on demand, so an override such as the one in
 * HiltBaseActivity is the factory the view model is built with.
 */
package com.norbelia.linux.cmd.activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider implements Function0 {
    final ComponentActivity owner;

    public  DefaultFactoryProvider(ComponentActivity viewModelOwner) {
        this.owner = viewModelOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return owner.getDefaultViewModelProviderFactory();
    }
}
