package app.ads

import ad.config.AdConfigVersionText
import ad.config.AdFacade
import ad.config.VersionUnchangedText
import ad.provider.AdProviderRegistry
import adcore.AdManager
import android.app.Activity
import android.content.Context
import android.util.Log
import app.cache.AppScope
import app.cache.RemoteConfig
import com.applovin.sdk.AppLovinSdk
import com.bralerix.plugin.ad.AdCoverManager
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.kk.adpack.config.AdConfig
import common.parseConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import logging.DebugSettings
import policy.AdPolicy

/**
 * Starts the ad networks and keeps the ad config: the one shipped in assets/ad_config.json, or
 * Remote Config "ad_config" when its version is higher.
 */
object AdHelper {

    interface AdCallback {
        /**
         * The ad config is in place, so slots can load.
         */
        fun onInitialized() {}

        /**
         * An ad that was asked to show before it had loaded is now loaded.
         */
        fun onAdReady() {}
    }

    val debug: Boolean
        get() = DebugSettings.enabled

    val gson = Gson()

    private const val LOCAL_CONFIG = "ad_config.json"

    private val callbacks = CopyOnWriteArrayList<AdCallback>()
    private var appContext: Context? = null
    private var initialized = false

    val configChangeListener: RemoteConfig.RemoteConfigCallback = object : RemoteConfig.RemoteConfigCallback {
        override fun onComplete() = refreshConfig()
        override fun onUpdate() = refreshConfig()
    }

    fun init(context: Context) {
        if (appContext != null) return
        appContext = context.applicationContext
        if (AdProviderRegistry.providers.isEmpty()) AdProviderRegistry.providers.addAll(AdapterRegistry.adapters)
        MobileAds.initialize(context)
        AppLovinSdk.getInstance(context).initializeSdk(null)
        AdManager.onCoverChanged = AdCoverManager::setCovered
        AdManager.onAnyLoaded = { oid ->
            if (oid in AdPolicy.pending) callbacks.forEach { it.onAdReady() }
        }
        RemoteConfig.fetch()
        AppScope.launch {
            applyConfig(getAdConfig())
            initialized = true
            callbacks.forEach { it.onInitialized() }
        }
    }

    fun addCallback(callback: AdCallback) {
        callbacks.addIfAbsent(callback)
        if (initialized) callback.onInitialized()
    }

    fun removeCallback(callback: AdCallback) {
        callbacks.remove(callback)
    }

    fun localConfig(): AdConfig? {
        val context = appContext ?: return null
        return try {
            val json = context.assets.open(LOCAL_CONFIG).bufferedReader().use { it.readText() }
            parseConfig(gson, json)
        } catch (e: Exception) {
            Log.w("AdPack", "localConfig: $LOCAL_CONFIG not readable", e)
            null
        }
    }

    /**
     * A copy that later changes to [config] do not reach; an empty config for null.
     */
    fun copyConfig(config: AdConfig?): AdConfig =
        if (config == null) AdConfig() else gson.fromJson(gson.toJson(config), AdConfig::class.java)

    /**
     * Loads every enabled slot that the config marks for preloading.
     */
    fun preloadAds(activity: Activity) {
        AdManager.config.oids.filter { it.preload && it.enabled }.forEach { AdManager.load(activity, it.oid, null) }
    }

    /**
     * Shows the first ad that waits to show and is loaded now.
     */
    fun showAdIfReady(activity: Activity) {
        for (oid in AdPolicy.pending.toList()) {
            val slot = AdLoader.slots[oid] ?: continue
            if (slot.isLoaded() && slot.show(activity)) return
        }
    }

    private fun refreshConfig() {
        if (appContext == null) return
        AppScope.launch { applyConfig(getAdConfig()) }
    }

    private fun applyConfig(config: AdConfig) {
        if (initialized && config.version == AdFacade.version) {
            if (debug) Log.i("AdPack", VersionUnchangedText())
            return
        }
        AdManager.applyConfig(config)
        if (debug) Log.i("AdPack", AdConfigVersionText())
    }
}
