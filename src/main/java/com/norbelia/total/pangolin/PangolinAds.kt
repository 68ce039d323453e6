/*
 * Wraps the TTAdSdk ad SDK for the app: it starts the SDK behind privacy and restriction checks,
 * then loads and shows interstitial full-screen video, banner express and rewarded video ads.
 * initPangolinId builds the SDK config and sets isInitializing. The start callback calls
 * notifyInitResult, which records isInit and drains the initCallbacks queue. insertAd may run
 * before start-up finishes; it then triggers init itself and parks a single pending request
 * through registerInitCallback, replayed on the UI thread after success. isInitialized() falls
 * back to the SDK's own isInitSuccess() when isInit lags, and the ad flows report their lifecycle
 * stages to AppTracker.
 */
package com.norbelia.total.pangolin

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.norbelia.total.AGBase
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.ads.AdIds
import com.norbelia.total.ads.AnGuoAds
import com.norbelia.total.ads.PlatformAdsUtils
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.utils.AGChannelParamsUtils
import com.norbelia.total.utils.AGEvents
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.DeviceUtils
import com.norbelia.total.utils.LL
import com.norbelia.total.utils.ScreenUtil
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.pay.AGPayUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.tencent.mmkv.MMKV

import java.util.Calendar
import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

import com.hjq.toast.Toaster
import com.norbelia.total.ads.splash.SplashPangolinActivity

/**
 * Kotlin object, so there is one instance per process, and the init flags, callback queue and
 * pending insert request below are shared by every caller in that process.
 */
object PangolinAds {

    /**
     * Log tag for the request logs below; it resolves to the class's simple name.
     */
    val TAG = PangolinAds::class.java.simpleName


    /**
     * 是否初始化
     */
    @Suppress("UNUSED_VALUE")
    var isInit = false

    /**
     * SDK 是否在 init 后正在启动中（同步返回，回调尚未触发）。
     * 用于避免并发重复调用 TTAdSdk.start
     */
    @Volatile
    var isInitializing = false

    /**
     * SDK init 完成后的回调队列（FIFO）。
     * 冷启动场景下 insertAd 先于 init 完成执行，
     * 把回调入队，init 完成后统一触发。
     */
    private val initCallbacks: MutableList<((Boolean) -> Unit)> =
        Collections.synchronizedList(mutableListOf())

    /**
     * The one insert request queued in [initCallbacks]; a newer request replaces it, so repeated calls
     * before init neither hold every activity nor show several ads back to back.
     */
    private var pendingInsertAd: ((Boolean) -> Unit)? = null


    /**
     * 切换是否广告 个性化
     */
    fun personalizedSwitch(limitPersonalizedAds: Boolean) {

        // Builds a config carrying only the personalization data and pushes it to the running SDK
        // through updateAdConfig, so the setting changes without a second init; getData's mapping
        // applies, so passing true sends value "0".
        val config = TTAdConfig.Builder()
            .data(getData(limitPersonalizedAds))
            .build()
        TTAdSdk.updateAdConfig(config)
    }

    /**
     * 是否可用
     */
    fun canUse(): Boolean {
        // Only checks that an app id string is present; it says nothing about whether the SDK has
        // started, for which see isInitialized().
        return AdIds.appId.isNotEmpty()
    }

    fun splashActivity(): Class<out Activity> {
        return SplashPangolinActivity::class.java
    }

    /**
     * Produces the JSON array string that the SDK's data() setting takes, holding a single
     * personal_ads_type entry; used both at init and by personalizedSwitch.
     */
    fun getData(limitPersonalizedAds: Boolean): String {
        // Limiting personalization maps to "0" and allowing it maps to "1", so getData(true)
        // yields [{"name":"personal_ads_type","value":"0"}].
        val personalAdsType = if (limitPersonalizedAds) "0" else "1"

        // JSONObject.put can throw JSONException; any exception is printed and an empty string is
        // returned instead of propagating into config building.
        return try {
            val dataList = org.json.JSONArray()

            val item1 = JSONObject()
            item1.put("name", "personal_ads_type") // 个性化设置值字段，必选
            item1.put("value", personalAdsType) // 开发者如有设置个性化推荐，需要在此处填写正确的值，必选
            dataList.put(item1)
            dataList.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 注册 init 完成后的回调。
     *
     * - 若 SDK 已就绪：直接同步回调 `callback(true)`。
     * - 若 SDK 未完成 init：缓存到队列，等 init 完成后触发（FIFO 顺序）。
     *
     * 适用场景：insertAd 在冷启动首次调用时，init 可能尚未全部完成。
     */
    fun registerInitCallback(callback: (Boolean) -> Unit) {
        // Readiness goes through isInitialized(), which also asks the SDK, so a callback
        // registered after start-up already succeeded is not left waiting for a notifyInitResult
        // that may not come again.
        if (isInitialized()) {
            isInit = true   // 确保即使 isInit 未置位也同步更新
            // Runs synchronously on the caller's thread, before registerInitCallback returns.
            callback(true)
        } else {
            // A queued callback waits until notifyInitResult runs; nothing else removes it except
            // insertAd replacing its own pending request.
            initCallbacks.add(callback)
        }
    }

    /**
     * init 完成后统一回调。由 [PangolinAds.initPangolinId] 及 SDK 启动回调
     * 内部调用，不要外部直接调用。
     */
    internal fun notifyInitResult(success: Boolean) {
        // isInit is set to the outcome before draining, so a callback that calls back into
        // insertAd or registerInitCallback sees the new state; after success, such a
        // re-registration runs at once instead of being queued again.
        isInit = success
        // 取出当前所有回调后清空，避免重复触发
        val callbacks = synchronized(initCallbacks) {
            // Copy and clear happen under the list's own lock, because iterating a
            // synchronizedList needs manual synchronization, and an add from another thread then
            // lands either in this batch or in the queue for the next notification.
            val copy = initCallbacks.toList()
            initCallbacks.clear()
            copy
        }
        // Callbacks run outside the lock in registration order, each inside try/catch, so one
        // throwing callback does not stop the others from being notified.
        callbacks.forEach { cb ->
            try { cb(success) } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * 隐私信息控制：未同意隐私政策时不向 SDK 提供任何设备信息
     */
    private fun getTTCustomController(context: Context): TTCustomController {
        // Every capability and identifier first requires agreement to the privacy policy; until
        // then the SDK gets false or null for each.
        return object : TTCustomController() {
            /**
             * Installed-app listing needs both privacy consent and the get-installed-apps
             * permission as reported by XXPermissions.
             */
            override fun alist(): Boolean {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return false
                }
                return XXPermissions.isGrantedPermission(context, PermissionLists.getGetInstalledAppsPermission())
            }

            /**
             * Android ID is handed over only with consent and while AppTracker reports the app in
             * the foreground; a blank value becomes null, so the SDK gets no id rather than an
             * empty one.
             */
            override fun getAndroidId(): String? {
                if (AnGuo.isAgreePrivacyPolicy() && AppTracker.isForeground()) {
                    val rawAndroidId = DeviceUtils.getRawAndroidId(context)
                    if (!rawAndroidId.isBlank()) {
                        return rawAndroidId
                    }
                }
                return null
            }

            /**
             * IMEI needs consent plus the read-phone-state permission; without either, null is
             * returned before TelephonyManager is touched.
             */
            override fun getDevImei(): String? {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return null
                }
                if (!XXPermissions.isGrantedPermission(context, PermissionLists.getReadPhoneStatePermission())) {
                    return null
                }
                try {
                    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                    // API 26 and above read TelephonyManager.imei and older releases read
                    // deviceId; a missing service gives null through the safe calls, and a thrown
                    // exception such as SecurityException falls through to the null return below.
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        manager?.imei
                    } else {
                        manager?.deviceId
                    }
                } catch (e: Exception) {
                    // 系统限制读取时按无数据处理
                }
                return null
            }

            /**
             * Same gate as getAndroidId, consent plus foreground, with a blank OAID mapped to
             * null.
             */
            override fun getDevOaid(): String? {
                if (AnGuo.isAgreePrivacyPolicy() && AppTracker.isForeground()) {
                    val rawOAID = DeviceUtils.getRawOAID(context)
                    if (!rawOAID.isBlank()) {
                        return rawOAID
                    }
                }
                return null
            }

            /**
             * The MAC address is never provided, whatever the consent state.
             */
            override fun getMacAddress(): String? {
                return null
            }

            /**
             * Supplies a MediationPrivacyConfig with no overrides, so the mediation layer keeps
             * the base class defaults.
             */
            override fun getMediationPrivacyConfig(): MediationPrivacyConfig? {
                return object : MediationPrivacyConfig() {}
            }

            /**
             * Kept in step with getAndroidId: both require consent and foreground.
             */
            override fun isCanUseAndroidId(): Boolean {
                return AnGuo.isAgreePrivacyPolicy() && AppTracker.isForeground()
            }

            override fun isCanUseLocation(): Boolean {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return false
                }
                // Fine and coarse location are checked together as one list through
                // XXPermissions.isGrantedPermissions.
                return XXPermissions.isGrantedPermissions(context, listOf(PermissionLists.getAccessFineLocationPermission(), PermissionLists.getAccessCoarseLocationPermission()))
            }

            override fun isCanUseMessage(): Boolean {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return false
                }
                // Message use is tied to the post-notifications permission.
                return XXPermissions.isGrantedPermission(context, PermissionLists.getPostNotificationsPermission())
            }

            override fun isCanUsePermissionRecordAudio(): Boolean {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return false
                }
                return XXPermissions.isGrantedPermission(context, PermissionLists.getRecordAudioPermission())
            }

            override fun isCanUsePhoneState(): Boolean {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return false
                }
                return XXPermissions.isGrantedPermission(context, PermissionLists.getReadPhoneStatePermission())
            }

            /**
             * Wi-Fi state needs only consent, with no runtime permission check.
             */
            override fun isCanUseWifiState(): Boolean {
                return AnGuo.isAgreePrivacyPolicy()
            }

            override fun isCanUseWriteExternal(): Boolean {
                if (!AnGuo.isAgreePrivacyPolicy()) {
                    return false
                }
                return XXPermissions.isGrantedPermission(context, PermissionLists.getWriteExternalStoragePermission())
            }
        }
    }


    /**
     * Guards run in this order: privacy consent, ad restriction, already initialized, already
     * initializing, empty app id. Only when all pass is the config built and TTAdSdk.init followed
     * by TTAdSdk.start issued. insertAd calls this again whenever it finds the SDK not ready, so
     * the guards must stay cheap and return early on repeat calls.
     */
    fun initPangolinId(context: Context, debug: Boolean) {
        if (!AnGuo.isAgreePrivacyPolicy()) {
            LL.e("AGAdsTrace", "[PangolinAds:init] 拦截：用户尚未同意隐私政策，禁止提前初始化穿山甲SDK")
            return
        }

        // Returning here, like the consent guard above, leaves queued callbacks untouched; they
        // are drained only by a later start callback or by the already-initialized branch below.
        if (PlatformAdsUtils.isAdRestricted()) {
            LL.e("AGAdsTrace", "[PangolinAds:init] 广告功能受限，跳过初始化")
            return
        }

        // SDK 已进入就绪状态 → 直接跳过，无需重复 init
        if (isInitialized()) {
            LL.e("AGAdsTrace", "[PangolinAds:init] 穿山甲SDK已经初始化成功，无需重复init")
            isInit = true
            // Flushes callbacks queued while the ready state was not yet recorded, such as a
            // request insertAd parked just before the SDK finished starting.
            notifyInitResult(true)
            return
        }

        // SDK 正在初始化中（同步返回，回调未触发）→ 避免并发重复调 start
        if (isInitializing) {
            LL.e("AGAdsTrace", "[PangolinAds:init] 穿山甲SDK正在初始化进行中，跳过并发重复启动")
            return
        }

        // Ad ids are read at call time, so a retry after network parameters arrive picks up the
        // new values.
        val pangolinId = AdIds.appId
        val openId = AdIds.openId
        val canUseMediation = AdIds.canUseMediation()
        LL.e("AGAdsTrace", "[PangolinAds:init] 开始初始化: appId=$pangolinId, openId=$openId, canUseMediation=$canUseMediation, debug=$debug")

        // An empty app id returns before isInitializing is set, so the next call tries again once
        // the id is available.
        if (pangolinId == "") {
            isInit = false
            LL.e("AGAdsTrace", "[PangolinAds:init] 拦截: pangolin_app_id 为空，等待网络参数同步后重新初始化")
            AGEvents.track("穿山甲广告未准备")
            return
        }

        val appName = AppUtils.getAppName(context)
        val calendar = Calendar.getInstance()

        // HOUR_OF_DAY runs 0 to 23; hours 6 through 17 count as day and 18 through 23 or 0 through
        // 5 as night. For example hour 17 gives the light title bar and hour 18 the dark one.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val calDay = 6 <= hour && hour < 18
        val calNight = 18 <= hour && hour < 24
        val calMidnight = hour >= 0 && hour < 6
        // 白天浅色标题栏，夜间深色标题栏
        val titleBarTheme = if (calDay) {
            TTAdConstant.TITLE_BAR_THEME_LIGHT
        } else if (calNight || calMidnight) {
            TTAdConstant.TITLE_BAR_THEME_DARK
        } else {
            -1
        }

        // Personalization comes from the ad_shield flag in default MMKV storage, defaulting to
        // false, which getData turns into value "1"; personalizedSwitch can later replace this
        // data without a new init.
        val config = TTAdConfig.Builder()
            .appId(pangolinId)
            .customController(getTTCustomController(context))
            .data(getData(MMKV.defaultMMKV().decodeBool("ad_shield", false)))
            .appName(appName)
            .titleBarTheme(titleBarTheme)
            .allowShowNotify(true)
            .debug(debug)
            .useMediation(AdIds.canUseMediation())
            // 允许直接下载的网络类型
            .directDownloadNetworkType(4, 6, 5, 3, 2, 1)
            .supportMultiProcess(true)
            .setMediationConfig(object : IMediationConfig {
                override fun getOpensdkVer(): String? {
                    return "7.7.1.6"
                }

                // Answers whether the package named in this call is installed, using
                // AGSettingPageUtils.
                override fun isWxInstalled(): Boolean {
                    return AGSettingPageUtils.isInstalled(context, "com.tencent.mm")
                }

                // Walks every codec from MediaCodecList and answers true as soon as one decoder
                // lists the HEVC MIME type, compared case-insensitively; encoders are ignored.
                override fun isSupportH265(): Boolean {
                    val codecCount = MediaCodecList.getCodecCount()
                    (0 until codecCount).forEach {
                        val codecInfo = MediaCodecList.getCodecInfoAt(it)
                        // return@forEach only skips this codec, acting like continue, while the
                        // return true below leaves isSupportH265 itself because forEach is inline.
                        if (codecInfo.isEncoder) return@forEach

                        codecInfo.supportedTypes.forEach { type ->
                            if (type.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, true)) {
                                return true
                            }
                        }
                    }
                    return false

                }

                override fun getCustomLocalConfig(): JSONObject? {
                    return null
                }

                override fun getHttps(): Boolean {
                    return true
                }

                override fun isOpenAdnTest(): Boolean {
                    return false
                }

                override fun isSupportSplashZoomout(): Boolean {
                    return false
                }

                // The id given to the mediation layer is read from channel parameters under the
                // pay_wechat_app_id key.
                override fun wxAppId(): String? {
                    return AGChannelParamsUtils.getParams("pay_wechat_app_id")
                }

                override fun getMediationConfigUserInfoForSegment(): MediationConfigUserInfoForSegment? {
                    return null
                }

                override fun getLocalExtra(): kotlin.collections.Map<String, Any>? {
                    return null
                }

                // The publisher device id is the app's own unique id from DeviceUtils; this path
                // has no consent check of its own and relies on initPangolinId having returned
                // early without consent.
                override fun getPublisherDid(): String? {
                    return DeviceUtils.getUniqueDeviceId(context)
                }

            })
            .build()

        // Set before init, so another initPangolinId call arriving before the start callback stops
        // at the isInitializing guard instead of starting the SDK twice; both start callbacks
        // clear it again.
        isInitializing = true
        LL.e("AGAdsTrace", "[PangolinAds:init] 调用 TTAdSdk.init 和 TTAdSdk.start 异步启动...")
        // Uses the application context when there is one, so the SDK keeps no reference to a
        // possibly short-lived Activity.
        TTAdSdk.init(context.applicationContext ?: context, config)
        // Start is asynchronous; isInit stays false until success() runs notifyInitResult(true).
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                isInitializing = false
                LL.e("AGAdsTrace", "[PangolinAds:init] 穿山甲SDK启动成功")
                notifyInitResult(true)
            }

            // A failed start reports false to each callback in the queue, so insertAdAfterInit
            // drops its request; clearing isInitializing lets a later initPangolinId call try
            // again.
            override fun fail(code: Int, msg: String?) {
                isInitializing = false
                LL.e("AGAdsTrace", "[PangolinAds:init] 穿山甲SDK启动失败: code=$code, msg=$msg")
                notifyInitResult(false)
            }
        })

    }


    /**
     * 活动界面 插屏
     */
    fun insertAd(activity: FragmentActivity, showCloseTips: Boolean = true) {
        // VIP users and an empty insert id end early. When the SDK is not ready this method starts
        // init and queues one replay; otherwise it delegates to the codeId overload. showCloseTips
        // controls whether VIP tips appear after the ad is closed or skipped.
        if (AGVipUtils.isVip()) {
            LL.e(TAG, "[PangolinAds:insertAd] 用户是VIP会员，跳过插屏广告")
            return
        }

        val insertId = AdIds.insertId
        LL.e(TAG, "[PangolinAds:insertAd] 开始执行: unitId='$insertId', isInit=$isInit, isInitialized=${isInitialized()}")

        if (insertId == "") {
            LL.e(TAG, "[PangolinAds:insertAd] 拦截: 穿山甲插屏广告位id为空")
            AGEvents.track("穿山甲插屏广告位id为空")
            return
        }

        // isInit 是动态变量（初始化完成时置 true），但冷启动时 init 回调可能尚未到达。
        // 用 TTAdSdk.isInitSuccess() 做兜底判断，避免因为 isInit 未及时更新而误拦截。
        if (!isInit) {
            // Covers the case where the SDK has finished starting but notifyInitResult has not yet
            // set isInit; the SDK's own status is trusted and the request goes ahead now.
            if (isInitialized()) {
                // SDK 已就绪但 isInit 尚未置位，同步一下状态继续执行
                isInit = true
            } else {
                // SDK 尚未就绪：自主触发初始化（应对某些场景 init 链未被触发的情况），
                // 并把广告请求排队，等 init 完成后自动触发。
                LL.e(TAG, "[PangolinAds:insertAd] 穿山甲SDK尚未初始化成功，尝试触发初始化并排队等待...")
                // 自主触发（已在进行中则会被 initPangolinId 内部的 isInitializing 拦截掉）
                initPangolinId(activity.applicationContext, AGBase.mDebug)
                // 排队：init 完成后自动用活动上下文重新请求插屏广告
                initCallbacks.remove(pendingInsertAd)
                // Before this, the previous pending lambda is removed from the queue by reference,
                // so each call replaces the earlier parked request and its activity is no longer
                // held there. The lambda clears pendingInsertAd when it fires, then hands off to
                // insertAdAfterInit.
                pendingInsertAd = { success ->
                    pendingInsertAd = null
                    insertAdAfterInit(activity, insertId, showCloseTips, success)
                }
                // If start-up completed between the checks above and this call,
                // registerInitCallback runs the lambda immediately instead of queuing it.
                registerInitCallback(pendingInsertAd!!)
                return
            }
        }

        // Reached only when isInit is true or was just synced from the SDK.
        insertAd(activity, insertId, showCloseTips)

    }

    /**
     * init 完成回调中的广告请求。
     * 回调线程不确定，用 runOnUiThread 切换到 UI 线程再请求。
     */
    private fun insertAdAfterInit(
        activity: FragmentActivity,
        codeId: String,
        showCloseTips: Boolean,
        success: Boolean
    ) {
        // Called through the queued lambda with the start outcome; on failure the parked request
        // is simply dropped.
        LL.e(TAG, "[PangolinAds:insertAd] 收到SDK初始化完成通知: success=$success")
        if (!success) {
            LL.e(TAG, "[PangolinAds:insertAd] SDK初始化失败，无法展示插屏广告")
            return
        }
        // 切换到 UI 线程，且 activity 仍存活时才请求
        activity.runOnUiThread {
            // The activity captured when the request was parked may have closed while the SDK
            // started; the request is skipped then, so nothing is shown on a dead window.
            if (!activity.isFinishing && !activity.isDestroyed) {
                insertAd(activity, codeId, showCloseTips)
            }
        }
    }

    /**
     * 按广告位 id 请求并展示插屏（全屏视频）广告
     */
    fun insertAd(activity: FragmentActivity, codeId: String, showCloseTips: Boolean = true) {
        // Repeats the VIP and readiness checks because this overload is public and is also reached
        // from the deferred path, where state may have changed since queuing.
        if (AGVipUtils.isVip()) {
            return
        }
        // Unlike the id-less overload, this one never triggers init; it just returns when neither
        // isInit nor the SDK reports ready.
        if (!isInit) {
            if (!isInitialized()) {
                LL.e(TAG, "[PangolinAds:insertAd] 拦截: SDK未初始化就绪")
                return
            }
            isInit = true
        }
        LL.e(TAG, "[PangolinAds:insertAd] 正在构建 AdSlot 并发起 loadFullScreenVideoAd: codeId=$codeId")
        // Requests a portrait slot sized to the full screen in pixels, with a default mediation
        // slot.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(activity).toFloat(),
                ScreenUtil.getScreenHeight(activity).toFloat()
            )
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().build())
            .build()
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        AppTracker.trackAdEvent("interstitial", "request", codeId)
        // Load errors are reported both to AppTracker as interstitial fill_fail with code and
        // message, and to AGEvents.
        adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                LL.e(TAG, "insertAd onError: $code, $message")
                AppTracker.trackAdEvent("interstitial", "fill_fail", codeId, mapOf("code" to code, "msg" to (message ?: "")))
                AGEvents.track("穿山甲插屏广告加载失败 失败code:$code 失败原因 :$message")
            }

            // The ad is shown only if it arrived and the activity is still alive; otherwise the
            // loaded result is left unused and no load_success is tracked.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                if (ad != null && !activity.isFinishing && !activity.isDestroyed) {
                    LL.e(TAG, "insertAd onFullScreenVideoAdLoad success")
                    AppTracker.trackAdEvent("interstitial", "load_success", codeId)
                    ad.showFullScreenVideoAd(activity)
                    ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            LL.e(TAG, "insertAd onAdShow")
                            AppTracker.trackAdEvent("interstitial", "impression", codeId)
                        }

                        override fun onAdVideoBarClick() {
                            AppTracker.trackAdEvent("interstitial", "click", codeId)
                        }

                        // Closing shows the VIP tips only when showCloseTips is true, and errors
                        // from showing them are caught so they do not escape into the SDK
                        // callback.
                        override fun onAdClose() {
                            AppTracker.trackAdEvent("interstitial", "close", codeId)
                            if (showCloseTips) {
                                try {
                                    AGPayUtils.showVipTips(activity)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        override fun onVideoComplete() {
                            AppTracker.trackAdEvent("interstitial", "complete", codeId)
                        }

                        override fun onSkippedVideo() {
                            AppTracker.trackAdEvent("interstitial", "skip", codeId)
                            if (showCloseTips) {
                                AGPayUtils.showVipTips(activity)
                            }
                        }
                    })
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {}

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
        })
    }

    /**
     * 首页广告位
     *
     *  @param activity FragmentActivity
     *
     *  @param paddingDp 左右留出给活动的间隙 不设置就是满屏
     *
     */
    fun bannerAd(activity: FragmentActivity, bannerAdLayout: FrameLayout, paddingDp: Int = 0) {
        // Loads one banner express ad into bannerAdLayout. The size comes from the screen width
        // minus the padding; bindAdListener and bindDislike wire the ad before render(), and the
        // render result decides whether the layout becomes visible.
        val bannerAdUnitId = AdIds.bannerId
        if (bannerAdUnitId == "") {
            AGEvents.track("穿山甲Banner广告位id为空${1}")
            return
        }

        // paddingDp is converted with dp2px and subtracted once in total; a padding that consumes
        // the whole screen makes width zero or negative, and the method returns without a request.
        val width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(paddingDp)
        if (width <= 0) {
            return
        }
        // Height keeps a 360:90, that is 4:1, ratio with integer division; for example a 1080 px
        // screen where dp2px(16) returns 48 gives width 1032 and height 1032 * 90 / 360 = 258.
        val height = width * 90 / 360
        val adSlot = AdSlot.Builder()
            .setCodeId(bannerAdUnitId)
            .setImageAcceptedSize(width, height)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()

        // A throwing createAdNative is logged and ends the method, so no banner is requested and
        // the layout is left as it was.
        val adNative = try {
            TTAdSdk.getAdManager().createAdNative(activity)
        } catch (e: Exception) {
            LL.e(TAG, "createAdNative failed", e)
            return
        }
        LL.e(TAG, "[bannerAd] 开始调用 loadBannerExpressAd: unitId=$bannerAdUnitId, size=${width}x${height}")
        AppTracker.trackAdEvent("banner", "request", bannerAdUnitId)
        adNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            // A load error clears and hides the container so no empty slot stays on screen.
            override fun onError(code: Int, message: String) {
                LL.e(TAG, "Callback --> onError: $code, $message")
                AppTracker.trackAdEvent("banner", "fill_fail", bannerAdUnitId, mapOf("code" to code, "msg" to message))
                bannerAdLayout.removeAllViews()
                bannerAdLayout.visibility = View.GONE
            }

            // load_success is tracked before the emptiness check, so it also fires for an empty
            // list; only the first ad of a non-empty list is used.
            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                LL.e(TAG, "onNativeExpressAdLoad: size=${ads.size}")
                AppTracker.trackAdEvent("banner", "load_success", bannerAdUnitId)
                if (ads.isEmpty()) {
                    LL.e(TAG, "ads is empty")
                    return
                }
                val ad = ads[0]
                bindAdListener(ad, bannerAdLayout)
                bindDislike(ad, activity, bannerAdLayout)
                // render() is what later triggers onRenderSuccess or onRenderFail in
                // bindAdListener; the container keeps its current visibility until then.
                ad.render()
            }
        })

    }

    /**
     * banner 正常返回事件
     */
    fun bindAdListener(ad: TTNativeExpressAd, bannerAdLayout: FrameLayout) {
        // Banner interaction events carry no unit id, only the type, size or error extras the SDK
        // passes in.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {

            override fun onAdClicked(view: View?, type: Int) {
                LL.e(TAG, "onAdClicked$type")
                AppTracker.trackAdEvent("banner", "click", extras = mapOf("type" to type))
            }

            override fun onAdShow(view: View?, type: Int) {
                LL.e(TAG, "onAdShow$type")
                AppTracker.trackAdEvent("banner", "impression", extras = mapOf("type" to type))
            }

            // A render failure clears and hides the container, matching the load-error path in
            // bannerAd.
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LL.e(TAG, "onRenderFail msg:$msg code $code")
                AppTracker.trackAdEvent("banner", "render_fail", extras = mapOf("code" to code, "msg" to (msg ?: "")))
                bannerAdLayout.removeAllViews()
                bannerAdLayout.visibility = View.GONE

            }

            // Replaces whatever the container holds with the rendered view and makes it visible; a
            // null view only hides the container.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                LL.e(TAG, " onRenderSuccess width:$width  height:$height ")
                AppTracker.trackAdEvent("banner", "render_success", extras = mapOf("width" to width, "height" to height))
                if (view == null) {
                    bannerAdLayout.visibility = View.GONE
                    return
                }

                bannerAdLayout.visibility = View.VISIBLE
                bannerAdLayout.removeAllViews()
                val context = bannerAdLayout.context
                // When UmUtils.isHuaWei() is true and the container's context is a
                // FragmentActivity, the ad view is wrapped in a vertical LinearLayout with a round
                // close button above it; otherwise the view is added directly.
                if (UmUtils.isHuaWei() && context is FragmentActivity) {
                    // Rounds dp to px by adding 0.5 before truncation; at density 2.75, 40 dp
                    // gives 110 + 0.5 = 110.5, truncated to 110 px.
                    val dpToPx: (Int) -> Int = { (it * context.resources.displayMetrics.density + 0.5f).toInt() }

                    val closeButton = Button(context).apply {
                        text = "X"
                        setTextColor(Color.WHITE)
                        textSize = 14f
                        layoutParams = LinearLayout.LayoutParams(dpToPx(40), dpToPx(40)).apply {
                            gravity = android.view.Gravity.END
                            setMargins(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
                        }
                        background = GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(Color.parseColor("#808080"))  // 灰色
                            setStroke(dpToPx(2), Color.parseColor("#FFFFFF"))
                        }
                        elevation = dpToPx(4).toFloat()
                        // Tapping shows the VIP tips, detaches the ad view from its parent and
                        // hides the banner layout; no new banner is requested afterwards.
                        setOnClickListener {
                            AGPayUtils.showVipTips(context)
                            // 移除视图
                            (view.parent as? ViewGroup)?.removeView(view)
                            bannerAdLayout.removeAllViews()
                            bannerAdLayout.visibility = View.GONE
                        }
                    }

                    // 创建包含按钮的容器
                    val containerLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        addView(closeButton)  // 先添加按钮（在上）
                        addView(view)  // 再添加广告内容
                    }

                    // 将容器添加到主布局
                    bannerAdLayout.addView(containerLayout)
                } else {
                    bannerAdLayout.addView(view)
                }
            }
        })

    }

    /**
     * banner 拒绝按钮
     */
    fun bindDislike(ad: TTNativeExpressAd, activity: FragmentActivity, bannerAdLayout: FrameLayout) {
        // Hooks the SDK dislike dialog to this activity. Choosing a reason tracks it, empties and
        // hides the banner layout and shows the VIP tips; the enforce flag only changes the log
        // output, and cancelling or showing the dialog does nothing beyond logging.
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String, enforce: Boolean) {
                LL.e(TAG, "点击 $value")
                AppTracker.trackAdEvent("banner", "dislike", extras = mapOf("reason" to value))
                bannerAdLayout.removeAllViews()
                AGPayUtils.showVipTips(activity)
                //用户选择不喜欢原因后，移除广告展示
                bannerAdLayout.visibility = View.GONE
                if (enforce) {
                    LL.e(TAG, "ativeExpressActivity 模版信息流 sdk强制移除View")
                }
            }

            override fun onCancel() {
                LL.e(TAG, "点击取消")
            }

            override fun onShow() {

            }
        })

    }

    /**
     * 激励视频广告 reward
     */
    fun rewardAd(activity: Activity, showCloseTips: Boolean = true,doSomeThing: (Int) -> Unit = {}) {
        // Unlike insertAd, this checks only isInit and returns silently when it is false, without
        // starting init or queuing the request. doSomeThing receives the coin amount when the SDK
        // confirms the reward.
        if (!isInit) {
            return
        }

        val rewardAdUnitId = AdIds.rewardAd
        if (rewardAdUnitId == "") {
            AGEvents.track("穿山甲激励视频广告位id为空")
            // An empty unit id is also shown to the user as a toast, besides being tracked.
            Toaster.show(R.string.ad_not_initial)
            return
        }

        val mAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(rewardAdUnitId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(MediationAdSlot.Builder().build())
            .setExpressViewAcceptedSize(
                ScreenUtil.getScreenWidth(activity).toFloat(),
                ScreenUtil.getScreenHeight(activity).toFloat()
            )
            .build()
        // Per-request state captured by the listener closures: isDoSomeThing keeps the payout from
        // running twice, and shouldGiveIntegral holds the amount, staying 1 when no eCPM can be
        // parsed.
        var isDoSomeThing = false
        var shouldGiveIntegral = 1
        AppTracker.trackAdEvent("reward", "request", rewardAdUnitId)
        mAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                LL.e(TAG, "Callback --> onError: $code, $message")
                AppTracker.trackAdEvent("reward", "fill_fail", rewardAdUnitId, mapOf("code" to code, "msg" to message))
                AGEvents.track("穿山甲激励视频广告加载失败 失败code:$code 失败原因 :$message")
            }

            @Deprecated("Deprecated in Java")
            override fun onRewardVideoCached() {}

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                LL.e(TAG, "Callback --> onRewardVideoCached")
            }

            // The ad is shown first, then the amount is computed from the shown eCPM and the
            // listener is attached, all within this one callback.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                LL.e(TAG, "Callback --> onRewardVideoAdLoad")
                AppTracker.trackAdEvent("reward", "load_success", rewardAdUnitId)
                ad.showRewardVideoAd(activity)
                val ecpmInfo = ad.mediationManager
                printShowInfo(ecpmInfo)
                // showEcpm may be null and the ecpm string may be non-numeric; in both cases ecpmP
                // is null and the default of 1 stays.
                val ecpm = ecpmInfo.showEcpm?.ecpm
                val ecpmP = ecpm?.toDoubleOrNull()
                if (ecpmP != null) {
                    // The amount is half of calculateRevenuePerImpression(ecpm) * 1000, truncated
                    // and floored at 1. For example a per-impression result of 0.005 gives p = 5.0
                    // and 2 coins, while any p below 2.0 truncates to 0 and is raised to 1.
                    val p = AnGuoAds.calculateRevenuePerImpression(ecpmP) * 1000
                    val coins = (p / 2.0).toInt()
                    shouldGiveIntegral = coins.coerceAtLeast(1)
                }
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                    override fun onAdShow() {
                        AppTracker.trackAdEvent("reward", "impression", rewardAdUnitId)
                    }

                    override fun onAdVideoBarClick() {
                        AppTracker.trackAdEvent("reward", "click", rewardAdUnitId)
                    }

                    override fun onAdClose() {
                        AppTracker.trackAdEvent("reward", "close", rewardAdUnitId)
                    }

                    override fun onVideoComplete() {
                        AppTracker.trackAdEvent("reward", "complete", rewardAdUnitId)
                    }

                    override fun onVideoError() {
                        AppTracker.trackAdEvent("reward", "video_error", rewardAdUnitId)
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                        // onRewardVerify and onRewardArrived can both report the same reward;
                        // whichever arrives first with a valid flag calls doSomeThing and sets
                        // isDoSomeThing, so the payout runs at most once per ad.
                        AppTracker.trackAdEvent("reward", "reward_verify", rewardAdUnitId, mapOf("reward_verify" to rewardVerify, "integral" to shouldGiveIntegral))
                        if (rewardVerify && !isDoSomeThing) {
                            doSomeThing(shouldGiveIntegral)
                            isDoSomeThing = true
                        }
                    }

                    // Tracked under the same reward_verify event name as onRewardVerify, told
                    // apart by the reward_arrived key in the extras.
                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        AppTracker.trackAdEvent("reward", "reward_verify", rewardAdUnitId, mapOf("reward_arrived" to isRewardValid, "integral" to shouldGiveIntegral))
                        if (isRewardValid && !isDoSomeThing) {
                            doSomeThing(shouldGiveIntegral)
                            isDoSomeThing = true
                        }
                    }

                    // For rewarded ads only skipping shows the VIP tips; closing after the video
                    // just tracks the close.
                    override fun onSkippedVideo() {
                        AppTracker.trackAdEvent("reward", "skip", rewardAdUnitId)
                        if (showCloseTips) {
                            LL.e(TAG, "onSkippedVideo")
                            try {
                                AGPayUtils.showVipTips(activity)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        })
    }


    /**
     * Logs the eCPM details of the ad being shown; a null showEcpm skips logging entirely.
     */
    fun printShowInfo(mediationManager: MediationBaseManager) {
        val showEcpmInfo = mediationManager.showEcpm ?: return
        logEcpmInfo(showEcpmInfo)
    }

    private fun logEcpmInfo(showEcpmInfo: MediationAdEcpmInfo) {
        // Builds one multi-line string with a field per line, so the whole record appears as a
        // single log entry.
        val info = StringBuilder().run {
            append("EcpmInfo: ").append("\n")
                .append("SdkName: ").append(showEcpmInfo.sdkName).append(",\n")
                .append("CustomSdkName: ").append(showEcpmInfo.customSdkName)
                .append(",\n")
                .append("SlotId: ").append(showEcpmInfo.slotId).append(",\n")
                .append("Ecpm: ").append(showEcpmInfo.ecpm).append(",\n")
                .append("ReqBiddingType: ").append(showEcpmInfo.reqBiddingType)
                .append(",\n")
                .append("ErrorMsg: ").append(showEcpmInfo.errorMsg).append(",\n")
                .append("RequestId: ").append(showEcpmInfo.requestId).append(",\n")
                .append("RitType: ").append(showEcpmInfo.ritType).append(",\n")
                .append("AbTestId: ").append(showEcpmInfo.abTestId).append(",\n")
                .append("ScenarioId: ").append(showEcpmInfo.scenarioId)
                .append(",\n")
                .append("SegmentId: ").append(showEcpmInfo.segmentId).append(",\n")
                .append("Channel: ").append(showEcpmInfo.channel).append(",\n")
                .append("SubChannel: ").append(showEcpmInfo.subChannel)
                .append(",\n")
                .append("customData: ").append(showEcpmInfo.customData)
                .toString()
        }
        LL.e("logEcpmInfo",
            info
        )
    }

    /**
     * SDK 是否已就绪。
     *
     * 用 try/catch 兜底，避免 TTAdSdk.isInitSuccess() 抛异常时影响整体逻辑。
     */
    fun isInitialized(): Boolean {
        // The local flag short-circuits; otherwise the SDK is asked directly. isInit is not
        // updated here, so callers that want it in sync set it themselves, as registerInitCallback
        // and insertAd do.
        if (isInit) return true
        // Any exception from isInitSuccess counts as not ready, so callers take their
        // not-initialized branch instead of failing.
        return try {
            TTAdSdk.isInitSuccess()
        } catch (e: Exception) {
            false
        }
    }
}
