package app.ads

import adcore.AdManager
import android.app.Activity
import android.content.Context
import app.cache.AppScope
import app.cache.RemoteConfig
import com.google.gson.Gson
import com.kk.adpack.config.AdConfig
import common.parseConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch

/**
 * Sets the ad library up: picks the ad config (shipped or remote, see [getAdConfig]) at start and
 * again whenever Remote Config changes, preloads the slots marked "preload", and shows the
 * app-open ("splash") ad on a later screen when it became ready too late for the splash.
 */
object AdHelper {
    private const val LOCAL_CONFIG_ASSET = "ad_config.json"
    private const val SPLASH_OID = "splash"

    @JvmField
    val gson = Gson()

    @JvmStatic
    val debug: Boolean
        get() = logging.DebugSettings.enabled

    private val callbacks = CopyOnWriteArrayList<AdCallback>()
    private var appContext: Context? = null
    private var initialized = false

    /** Events of the ad setup. */
    interface AdCallback {
        /** The ad config is in place; slots may load. */
        fun onInitialized() {}

        /** The app-open ad finished loading. */
        fun onAdReady() {}
    }

    /** Re-reads the ad config whenever Remote Config has fetched or changed. */
    @JvmField
    val configChangeListener = object : RemoteConfig.RemoteConfigCallback {
        override fun onComplete() = refreshConfig()
        override fun onUpdate() = refreshConfig()
    }

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
        AdManager.onAnyLoaded = { oid ->
            if (oid == SPLASH_OID) callbacks.forEach { it.onAdReady() }
        }
        refreshConfig()
    }

    private fun refreshConfig() {
        AppScope.launch {
            AdManager.applyConfig(getAdConfig())
            initialized = true
            callbacks.forEach { it.onInitialized() }
        }
    }

    /** Adds [callback]; once the config is in place it hears onInitialized at once. */
    @JvmStatic
    fun addCallback(callback: AdCallback) {
        callbacks.addIfAbsent(callback)
        if (initialized) callback.onInitialized()
    }

    /** The config shipped in assets, or null when it is missing or unreadable. */
    @JvmStatic
    fun localConfig(): AdConfig? {
        val context = appContext ?: return null
        return try {
            val text = context.assets.open(LOCAL_CONFIG_ASSET).bufferedReader().use { it.readText() }
            parseConfig(gson, text)
        } catch (e: java.io.IOException) {
            null
        }
    }

    /** A separate copy of [config]; an empty config when there is none. */
    @JvmStatic
    fun copyConfig(config: AdConfig?): AdConfig =
        gson.fromJson(gson.toJson(config ?: AdConfig()), AdConfig::class.java)

    @JvmStatic
    fun preloadAds(activity: Activity) {
        AdManager.config.oids.filter { it.enabled && it.preload }.forEach {
            AdManager.load(activity, it.oid, null)
        }
    }

    /** Shows the app-open ad if it has loaded and was not shown yet. */
    @JvmStatic
    fun showAdIfReady(activity: Activity) {
        if (AdManager.find(SPLASH_OID)?.isLoaded == true) {
            AdManager.show(activity, SPLASH_OID, null)
        }
    }
}
