/*
 * Holds one lazily built remote-config object, reads string values through a cache, and tells
 * registered callbacks when values may have changed. The lazy initializer applies
 * FetchSettingsInit, then parses the defaults XML into a key-value map and hands it on as a
 * defaults container. fetch must run before updates arrive: it registers updateListener and, when
 * its task completes, sets isReady, empties cache and calls notifyListeners. getString checks
 * cache first, then activated values, then defaults, and stores only non-empty results.
 */
package app.cache

import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import c9.f_2
import c9.i_2
import com.airbnb.lottie.m_2
import com.applovin.exoplayer2.a0_2
import com.google.android.gms.tasks.Tasks
import com.ikeyboard.theme.aesthetic.butterfly.R
import d9.g
import d9.h_2
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object RemoteConfig {

    /**
     * Built on the first read of config.value, from fetch or getString; every later read reuses
     * the same object.
     */
    private val config: Lazy<c9.d_2> = lazy {
        val remoteConfig = c9.d_2.b()
        // Apply the fetch settings
        val settingsBuilder = i_2.a_2()
        FetchSettingsInit(settingsBuilder)
        val settings = i_2(settingsBuilder)
        // Tasks.call runs the m_2 callable on the executor remoteConfig.c, so this step finishes
        // asynchronously and is not awaited here.
        Tasks.call(remoteConfig.c, m_2(remoteConfig, settings, 1))
        // Read the in-app defaults from the XML resource
        val context = remoteConfig.a
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                // An entry counts only if both its key and value children held text: an entry with
                // key k and value v gives defaults[k] = v, and a later entry with the same key
                // overwrites it.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset so a malformed entry cannot reuse the key or value of the
                            // previous one.
                            key = null
                            value = null
                        }
                        // Clearing the tag on every end tag keeps whitespace text between elements
                        // from being read as a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // Parse errors are only logged; entries read before the error still become the
            // defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        val defaultsContainer: d9.e_2
        try {
            defaultsContainer = d9.e_2(JSONObject(defaults), d9.e_2.g, JSONArray(), JSONObject(), 0L)
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            // On this path no defaults are applied and the object is returned without them.
            Tasks.forResult(null)
            return@lazy remoteConfig
        }
        remoteConfig.f.c(defaultsContainer).onSuccessTask(y7.m_2.INSTANCE, a0_2.q)
        remoteConfig
    }

    @JvmField
    val updateListener: c9.c = object : c9.c {
        override fun a(configUpdate: c9.b_2) {
            val updatedKeys: Set<String> = (configUpdate as c9.a_2).a
            // An empty set of changed keys does nothing; otherwise, when the task from
            // c9.d_2.b().a() completes, whatever its outcome, the cache is emptied so getString
            // reads fresh values, and callbacks are told.
            if (!updatedKeys.isEmpty()) {
                c9.d_2.b().a().addOnCompleteListener {
                    cache.clear()
                    notifyListeners()
                }
            }
        }

        override fun b(error: f_2) {

        }
    }

    /**
     * Set by fetch, which uses it as its run-once guard.
     */
    @JvmField
    var updateRegistration: h_2.a_2? = null

    /**
     * Volatile so a read on another thread sees the value written in the completion listener.
     */
    @Volatile
    @JvmField
    var isReady: Boolean = false

    /**
     * Fetches and activates the remote values once, then listens for live updates.
     */
    fun fetch() {
        // Only the first call registers; once the registration is non-null, later calls return at
        // once.
        if (updateRegistration != null) return
        val remoteConfig = config.value
        updateRegistration = remoteConfig.addOnConfigUpdateListener(updateListener)
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            // Runs whether the task succeeded or failed, so isReady means the first attempt
            // finished, not that remote values arrived.
            isReady = true
            cache.clear()
            notifyListeners()
        }
    }

    /**
     * Holds only non-empty strings and is emptied after each completed fetch and each reported
     * update.
     */
    @JvmField
    val cache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    @JvmStatic
    fun getString(name: String): String {
        val cachedString = cache[name] ?: ""
        if (cachedString.isNotEmpty()) {
            Log.i("RemoteConfig", "getString: cache -> key = $name , value = $cachedString")
            return cachedString
        }
        val handler = config.value.h
        val activatedConfigs = g.a(handler.c)
        // A lookup that throws JSONException counts as absent, the same as a missing activated
        // container.
        val activatedValue: String? = if (activatedConfigs != null) {
            try {
                activatedConfigs.b.getString(name)
            } catch (e: JSONException) {
                null
            }
        } else {
            null
        }
        val value: String
        if (activatedValue != null) {
            value = activatedValue
            // Tell the activated-config listeners about the read value
            val activatedContainer = g.a(handler.c)
            if (activatedContainer != null) {
                // For each consumer in handler.a a task carrying the key and activated container
                // runs on handler.b; holding the lock on handler.a keeps the list from changing
                // during the loop.
                synchronized(handler.a) {
                    for (consumer in handler.a) {
                        handler.b.execute(androidx.fragment.app.d_2(consumer, name, activatedContainer, 9))
                    }
                }
            }
        } else {
            // Fall back to the in-app defaults
            var defaultValue: String? = null
            val defaultConfigs = g.a(handler.d)
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.b.getString(name)
                } catch (e: JSONException) {
                }
            }
            // When neither source has the key, a warning is logged and an empty string is
            // returned; since it is not cached, the next call repeats both lookups and the
            // warning.
            value = if (defaultValue != null) {
                defaultValue
            } else {
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format("No value of type '%s' exists for parameter key '%s'.", "String", name)
                )
                ""
            }
        }
        if (TextUtils.isEmpty(value).not()) {
            cache[name] = value
        }
        Log.i("RemoteConfig", "getString: remote -> key = $name , value = $value")
        return value
    }

    @JvmField
    val listeners = ArrayList<RemoteConfigCallback>(1)

    fun notifyListeners() {
        if (listeners.isNotEmpty()) {
            // Iterates a copy, so a callback that removes itself from listeners inside onComplete
            // does not break the loop.
            listeners.toList().forEach {
                it.onComplete()
            }
        }
    }

    /**
     * Callbacks kept in listeners; notifyListeners invokes onComplete on each.
     */
    interface RemoteConfigCallback {
        fun onComplete()
        fun onUpdate()
    }
}
