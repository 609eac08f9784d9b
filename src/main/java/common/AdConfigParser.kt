package common

import android.util.Log
import com.google.gson.Gson
import com.kk.adpack.config.AdConfig

/**
 * Parses an ad config from JSON; null when the text is not a config.
 */
fun parseConfig(gson: Gson, json: String): AdConfig? = try {
    gson.fromJson(json, AdConfig::class.java)
} catch (e: Exception) {
    Log.w("AdPack", "parseConfig: not an ad config", e)
    null
}
