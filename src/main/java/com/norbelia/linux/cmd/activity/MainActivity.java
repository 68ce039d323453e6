/*
 * Entry screen showing a paged, filterable list in Compose from a MainViewModel that is created
 * lazily and kept in the activity's ViewModelStore. Because it extends HiltBaseMainActivity,
 * injection happens inside super.onCreate, before setContent and loadData run. content collects
 * getPagingFlow() into LazyPagingItems and themes listContent with AGThemeCompose. listContent
 * passes the view model's states, items and two remembered callbacks to APPMainScenes, and those
 * callbacks reach the view model through refreshList and toggleCategory.
 */
package com.norbelia.linux.cmd.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.norbelia.linux.cmd.bean.LinuxBean;
import com.norbelia.total.activity.base.AGBaseMainActivity;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;

import java.util.List;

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
import com.norbelia.linux.cmd.viewmodel.MainViewModel;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;
import androidx.compose.runtime.MutableState;

public final class MainActivity extends HiltBaseMainActivity {

    public static final int $stable = 0;
    private final String TAG = "MainActivity";
    /**
     * ViewModelLazy combines the activity's store, default factory and default extras (the
     * producer is null). The view model is built on first access and reused after configuration
     * changes.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));

    /**
     * First access builds the view model, which needs the ViewModelStore; ComponentActivity
     * rejects that before the activity is attached to its Application.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) viewModel$delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before loadData(). loadData() runs on every onCreate against the retained view
        // model.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1810189542, true, (Function2) (composer, changed) -> content(this, (Composer) composer, (Integer) changed)));
        getViewModel().loadData();
    }

    /**
     * Root composable of the setContent lambda. For changed = 2 the first argument is false,
     * reporting unchanged parameters so the composer may skip; changed = 0 or 1 reports a change.
     */
    public static Unit content(MainActivity mainActivity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1810189542, changed, -1, "com.norbelia.linux.cmd.activity.MainActivity.onCreate.<anonymous> (MainActivity.kt:29)");
            }
            // Items are collected from getPagingFlow() into state that is read during composition.
            LazyPagingItems state = LazyPagingItemsKt.collectAsLazyPagingItems(mainActivity.getViewModel().getPagingFlow(), null, composer, 0, 1);
            // Remembered under key -260856569, matching the trace key in listContent, so
            // recomposing content keeps the same inner lambda.
            AGThemeComponentsKt.AGThemeCompose(null, false, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-260856569, true, (Function2) (listComposer, listChanged) -> listContent(mainActivity, state, (Composer) listComposer, (Integer) listChanged), composer, 54), composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit listContent(MainActivity mainActivity, LazyPagingItems state, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-260856569, changed, -1, "com.norbelia.linux.cmd.activity.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:32)");
            }
            // State objects are fetched fresh on every execution, while the callbacks below are
            // cached in remembered slots.
            MutableState keywordState = mainActivity.getViewModel().getKeywordState();
            boolean refreshChanged = composer.changedInstance(mainActivity);
            Object rememberedValue = composer.rememberedValue();
            // Remembered slots are read in call order, so this block and the category block must
            // not be reordered. A new lambda is stored only when the slot is empty on first
            // composition or the activity instance changed.
            if (refreshChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> mainActivity.refreshList(mainActivity);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 onRefresh = (Function0) rememberedValue;
            MutableState categoryState = mainActivity.getViewModel().getCategoryState();
            List list = mainActivity.getViewModel().getItems();
            boolean categoryChanged = composer.changedInstance(mainActivity);
            Object rememberedValue2 = composer.rememberedValue();
            // Same caching rule, applied to the category callback.
            if (categoryChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = (Function1) category -> mainActivity.toggleCategory(mainActivity, (String) category);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Passes false here, whereas CollectionActivity passes true. The list is the view
            // model's SnapshotStateList, held here as a List.
            MainScenesKt.APPMainScenes(mainActivity, state, keywordState, onRefresh, false, categoryState, list, (Function1) rememberedValue2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Static target of the refresh callback; it returns Unit so the lambda satisfies Function0.
     */
    private static final Unit refreshList(MainActivity mainActivity) {
        mainActivity.getViewModel().refresh();
        return Unit.INSTANCE;
    }

    private static final Unit toggleCategory(MainActivity mainActivity, String category) {
        // A null category throws NullPointerException before toggleCategory runs.
        category.getClass();
        mainActivity.getViewModel().toggleCategory(category);
        return Unit.INSTANCE;
    }

}
