/*
 * Chooses the ad configuration by comparing the remote config's version with the bundled local
 * config's version. The remote config wins only when its version is strictly newer. An empty
 * remote string skips parsing and falls straight back to the local config.
 */
package app.ads

import android.util.Log
import app.cache.RemoteConfig
import com.kk.adpack.config.AdConfig
import common.parseConfig
import kotlinx.coroutines.coroutineScope

suspend fun getAdConfig(): AdConfig = coroutineScope {
    val rawConfig = RemoteConfig.getString("ad_config")
    if (rawConfig.isNotEmpty()) {
        val remoteConfig = parseConfig(AdHelper.gson, rawConfig)
        val localConfig = AdHelper.localConfig()

        // A null remote config counts as version 0. So with local version 3, a remote version of 5
        // wins, but a remote version of 3 or an absent remote config gives the local config
        // through copyConfig.
        val remoteVersion = remoteConfig?.version ?: 0
        val localVersion = localConfig?.version ?: 0

        // the remote config is used only when it is newer than the local one
        val result = if (remoteVersion > localVersion) remoteConfig ?: AdHelper.copyConfig(localConfig)
        else AdHelper.copyConfig(localConfig)

        if (AdHelper.debug)
            Log.i(
                "AdPack:",
                " AdManager:  getAdConfig: remoteVersion = $remoteVersion , localVersion = $localVersion"
            )

        result
    } else {
        val config = AdHelper.copyConfig(AdHelper.localConfig())
        if (AdHelper.debug)
            Log.i("AdPack:", " AdManager:  getAdConfig: use local config version: " + config.version)
        config
    }
}
