package com.norbelia.linux.cmd

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.linux.cmd.viewmodel.CollectionViewModel
import com.norbelia.linux.cmd.viewmodel.DetailViewModel
import com.norbelia.linux.cmd.viewmodel.MainViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.Backend

/** An activity with the Hilt wiring of the app's Hilt_* bases. */
class HiltProbeActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}

@RunWith(RobolectricTestRunner::class)
class HiltViewModelFactoryTest {

    @Test
    fun theHiltFactoryBuildsViewModelsOnTheRealRepository() {
        Backend.start()
        val provider = ViewModelProvider(Robolectric.buildActivity(HiltProbeActivity::class.java).setup().get())
        provider[CollectionViewModel::class.java]
        provider[DetailViewModel::class.java]
        val main = provider[MainViewModel::class.java]
        main.loadData()
        var tries = 0
        while (tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (main.items.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(main.items.map { it.category }.containsAll(listOf("File", "Network", "Text")))
    }
}
