/*
 * Shows a paged, filterable list in Compose, backed by a CollectionViewModel that is created
 * lazily and kept in the activity's ViewModelStore. content collects the view model's paging data
 * into LazyPagingItems and wraps listContent in AGThemeCompose. listContent gathers the keyword
 * state, category state and item list, builds remembered refresh and category callbacks, and
 * passes all of them to APPMainScenes with the flag set to true. Those callbacks route user
 * actions back through refreshList and toggleCategory to the view model.
 */
package com.norbelia.linux.cmd.activity;

import android.os.Bundle;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModelLazy;

import com.norbelia.linux.cmd.bean.LinuxBean;
import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import unnamed.MainScenesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import com.norbelia.linux.cmd.viewmodel.CollectionViewModel;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;
import androidx.compose.runtime.MutableState;

public final class CollectionActivity extends Hilt_CollectionActivity {

    public static final int $stable = 0;
    private final String TAG = "MainActivity";
    /**
     * The three providers supply the activity's ViewModelStore, default factory and default
     * extras; the null producer forces the default extras. ViewModelLazy builds the view model on
     * the first getValue, and the store keeps it across configuration changes.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CollectionViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * The first call creates the view model through the activity's ViewModelStore, which
     * ComponentActivity refuses before the activity is attached to its Application, so call this
     * no earlier than onCreate.
     */
    public final CollectionViewModel getViewModel() {
        return (CollectionViewModel) viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before loadData() starts. loadData() runs on every onCreate, including after
        // recreation, against the retained view model.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1791754972, true, (Function2) (composer, changed) -> content(this, (Composer) composer, (Integer) changed)));
        getViewModel().loadData();
    }

    /**
     * Body of the setContent lambda. With changed = 2, (2 & 3) != 2 is false, so shouldExecute is
     * told the parameters are unchanged and the composer may skip to the group end.
     */
    public static Unit content(CollectionActivity collectionActivity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1791754972, changed, -1, "com.norbelia.linux.cmd.activity.CollectionActivity.onCreate.<anonymous> (CollectionActivity.kt:30)");
            }
            // Items are collected from getPagingData() into state that is read during composition.
            LazyPagingItems state = LazyPagingItemsKt.collectAsLazyPagingItems(collectionActivity.getViewModel().getPagingData(), null, composer, 0, 1);
            // The inner lambda is remembered under key 1400516989, the same key listContent traces
            // with, so recomposing content reuses it instead of creating a new one.
            AGThemeComponentsKt.AGThemeCompose(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(1400516989, true, (Function2) (listComposer, listChanged) -> listContent(collectionActivity, state, (Composer) listComposer, ((Integer) listChanged).intValue()), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit listContent(CollectionActivity collectionActivity, LazyPagingItems state, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1400516989, changed, -1, "com.norbelia.linux.cmd.activity.CollectionActivity.onCreate.<anonymous>.<anonymous> (CollectionActivity.kt:33)");
            }
            MutableState keywordState = collectionActivity.getViewModel().getKeywordState();
            // The composer reads remembered slots by position, so the two remember blocks must
            // keep their order. Each lambda is rebuilt only when its slot is empty on first
            // composition or the activity instance changed; otherwise APPMainScenes receives the
            // same callback object.
            boolean refreshChanged = composer.changedInstance(collectionActivity);
            Object rememberedValue = composer.rememberedValue();
            if (refreshChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> refreshList(collectionActivity);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onRefresh = (Function0) rememberedValue;
            MutableState categoryState = collectionActivity.getViewModel().getCategoryState();
            // A SnapshotStateList, so changes the view model makes to it are observed by any
            // composition that reads it.
            SnapshotStateList list = collectionActivity.getViewModel().getItems();
            boolean categoryChanged = composer.changedInstance(collectionActivity);
            Object rememberedValue2 = composer.rememberedValue();
            // Same caching rule as the refresh lambda, applied to the category callback.
            if (categoryChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function1) category -> toggleCategory(collectionActivity, (String) category);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The states go in as MutableState objects rather than values, so they are read inside
            // APPMainScenes, and the view model keeps owning them.
            MainScenesKt.APPMainScenes(collectionActivity, state, keywordState, onRefresh, true, categoryState, list, (Function1) rememberedValue2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit refreshList(CollectionActivity collectionActivity) {
        collectionActivity.getViewModel().refresh();
        return Unit.INSTANCE;
    }

    private static final Unit toggleCategory(CollectionActivity collectionActivity, String category) {
        // A null category throws NullPointerException here, before toggleCategory is reached.
        category.getClass();
        collectionActivity.getViewModel().toggleCategory(category);
        return Unit.INSTANCE;
    }

}
