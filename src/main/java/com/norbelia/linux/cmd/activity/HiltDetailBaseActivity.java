/*
 * Mirrors HiltBaseActivity for DetailActivity. A lazily built, lock-guarded component manager
 * provides the generated component, and a listener registered in the constructor injects once when
 * the context becomes available. The default view model factory is the superclass factory wrapped
 * through DefaultViewModelFactories. onCreate calls the manager's c() after super.onCreate, and
 * onDestroy calls its a() after super.onDestroy.
 */
package com.norbelia.linux.cmd.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norbelia.total.activity.base.AGBaseActivity;

import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.DetailActivityComponent;
import unnamed.GeneratedComponentManagerHolder;
import unnamed.OnContextAvailableListener;
import unnamed.UnsafeCasts;

public abstract class HiltDetailBaseActivity extends AGBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile is required for the double-checked read in componentManager() to see a completely
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object lock = new Object();
    private boolean injected = false;

    HiltDetailBaseActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltDetailBaseActivity.this.inject();
            }
        });
    }

    /**
     * The unlocked check keeps later calls cheap; the locked recheck stops two first callers from
     * each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs only once per instance. Casting to DetailActivity makes any subclass that is not a
     * DetailActivity throw ClassCastException here.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((DetailActivityComponent) generatedComponent()).injectDetailActivity((DetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ordering keeps c() after the superclass onCreate, by which point injection has happened.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        componentManager().a();
    }

    private void initSavedStateHandleHolders() {
        componentManager().c();
    }
}
