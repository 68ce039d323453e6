package unnamed

import android.app.Application
import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV

/**
 * The app's own start-up, run by MyApp before AnGuo.init: storage (MMKV) and toasts. Cheap; a repeat call only
 * sets the same things again.
 */
class AppInitializer private constructor() {

    fun init(app: Application) {
        MMKV.initialize(app)
        Toaster.init(app)
    }

    companion object {
        val instance: AppInitializer by lazy { AppInitializer() }
    }
}
