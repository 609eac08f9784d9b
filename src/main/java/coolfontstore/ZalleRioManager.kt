package coolfontstore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bralerix.zallerio.model.ZalleRioResouce
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import prefs.SharedPrefs

/**
 * The user's cool fonts: those added to the keyboard, newest first, and the one applied, kept in
 * the app's preferences. [zalleRioChanged] turns true whenever either changes.
 */
class ZalleRioManager private constructor() {

    private val gson = Gson()

    val zalleRioChanged = MutableLiveData<Boolean>()

    val addedResources: List<ZalleRioResouce>
        get() {
            val json = SharedPrefs.getString(KEY_ADDED, "")
            if (json.isEmpty()) return emptyList()
            return gson.fromJson(json, object : TypeToken<List<ZalleRioResouce>>() {}.type)
        }

    fun contains(resource: ZalleRioResouce): Boolean = addedResources.contains(resource)

    fun add(resource: ZalleRioResouce) {
        val added = addedResources.toMutableList()
        if (!added.contains(resource)) {
            added.add(0, resource)
            SharedPrefs.putString(KEY_ADDED, gson.toJson(added))
        }
        zalleRioChanged.value = true
    }

    fun getApplied(): ZalleRioResouce? {
        val json = SharedPrefs.getString(KEY_APPLIED, "")
        return if (json.isEmpty()) null else gson.fromJson(json, ZalleRioResouce::class.java)
    }

    /**
     * The font with [key] among the added ones; the empty key is the keyboard's plain font, which
     * is always there.
     */
    fun getResource(key: String): ZalleRioResouce? {
        if (key.isEmpty()) {
            return ZalleRioResouce().also {
                it.key = ""
                it.mPreview = "Font"
            }
        }
        return addedResources.firstOrNull { it.key == key }
    }

    /**
     * Makes [resource] the keyboard's font, adding it first when it is not added yet; false when
     * it already is the keyboard's font.
     */
    fun apply(context: Context, resource: ZalleRioResouce): Boolean {
        if (getApplied() == resource) return false
        if (!contains(resource)) add(resource)
        SharedPrefs.putString(KEY_APPLIED, gson.toJson(resource))
        zalleRioChanged.value = true
        return true
    }

    companion object {
        private const val KEY_ADDED = "cool_font_added"
        private const val KEY_APPLIED = "cool_font_applied"

        private val instance = ZalleRioManager()

        @JvmStatic
        fun getInstance(): ZalleRioManager = instance
    }
}
