package theme

import android.content.Context
import android.graphics.Color
import builtin.DefaultTheme
import core.AppContextHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import themes.ThemeData
import themes.ThemeObserver
import java.io.File

/**
 * The keyboard's theme registry. Downloaded themes are folders under the app's files ("themes/<package>",
 * with a theme.json holding name and colours), DIY themes the same under "diy_themes"; themes installed
 * by package and the current theme are kept in the preferences "theme_manager". The app's own package
 * is the built-in theme.
 */
class ThemeManager private constructor() {

    object Holder {
        @JvmField
        val INSTANCE = ThemeManager()

        @JvmStatic
        val instance: ThemeManager
            get() = INSTANCE
    }

    companion object {
        @JvmStatic
        val instance: ThemeManager
            get() = Holder.INSTANCE
    }

    private val observer = ThemeObserver()

    @JvmField
    val installedThemes = ArrayList<ThemeData>()

    @JvmField
    val downloadedThemes = ArrayList<ThemeData>()

    @JvmField
    val diyThemes = ArrayList<ThemeData>()

    private var loaded = false

    private val context: Context
        get() = AppContextHolder.getInstance().context

    private val prefs
        get() = context.getSharedPreferences("theme_manager", Context.MODE_PRIVATE)

    val currentTheme: ThemeData?
        get() {
            val current = prefs.getString("current", null)
            return list().find { it.packageName == current } ?: getDefaultThemes().firstOrNull()
        }

    fun getDefaultThemes(): List<DefaultTheme> {
        val label = context.applicationInfo.loadLabel(context.packageManager).toString()
        return listOf(DefaultTheme(label, context.packageName))
    }

    fun isBuiltIn(packageName: String): Boolean = getDefaultThemes().any { it.packageName == packageName }

    /** Every theme the keyboard can use: built-in, installed, downloaded and DIY. */
    fun list(): List<ThemeData> {
        ensureLoaded()
        return getDefaultThemes() + installedThemes + downloadedThemes + diyThemes
    }

    fun findByPackage(packageName: String): ThemeData? {
        ensureLoaded()
        return (installedThemes + downloadedThemes).find { it.packageName == packageName }
    }

    fun findByName(name: String): ThemeData? {
        ensureLoaded()
        return (installedThemes + downloadedThemes).find { it.name == name }
    }

    /** Reads a downloaded theme from its folder; null when there is none. */
    fun load(packageName: String): ThemeData? = readTheme(File(File(context.filesDir, "themes"), packageName))

    /** Records the theme as installed and makes it the keyboard's current theme. */
    fun install(theme: ThemeData) {
        ensureLoaded()
        if (!isBuiltIn(theme.packageName) && (installedThemes + downloadedThemes).none { it.packageName == theme.packageName }) {
            installedThemes.add(theme)
            val installed = JSONArray()
            installedThemes.forEach { installed.put(JSONObject().put("name", it.name).put("packageName", it.packageName)) }
            prefs.edit().putString("installed", installed.toString()).apply()
        }
        prefs.edit().putString("current", theme.packageName).apply()
        observer.notifyChanged()
    }

    /** A theme pack finished downloading: read the folders again and tell the listeners. */
    fun onThemeDownloaded() {
        reload(null)
    }

    fun reload(packageName: String?) {
        installedThemes.clear()
        val installed = JSONArray(prefs.getString("installed", null) ?: "[]")
        for (i in 0 until installed.length()) {
            val item = installed.getJSONObject(i)
            installedThemes.add(ThemeData(item.getString("name"), item.getString("packageName")))
        }
        downloadedThemes.clear()
        downloadedThemes.addAll(readThemes("themes"))
        diyThemes.clear()
        diyThemes.addAll(readThemes("diy_themes"))
        loaded = true
        observer.notifyChanged()
    }

    fun addListener(listener: ThemeObserver.Listener) = observer.add(listener)

    fun removeListener(listener: ThemeObserver.Listener) = observer.remove(listener)

    /** A colour of the current theme by its name, or [defaultColor] when the theme has none. */
    fun getColor(name: String, defaultColor: Int): Int = currentTheme?.colors?.get(name) ?: defaultColor

    fun getThemeColor(name: String, defaultColor: Int): Int = getColor(name, defaultColor)

    private fun ensureLoaded() {
        if (!loaded) reload(null)
    }

    private fun readThemes(folder: String): List<ThemeData> =
        File(context.filesDir, folder).listFiles()?.sortedBy { it.name }?.mapNotNull { readTheme(it) } ?: emptyList()

    private fun readTheme(dir: File): ThemeData? {
        if (!dir.isDirectory) return null
        val file = File(dir, "theme.json")
        return try {
            val json = if (file.isFile) JSONObject(file.readText()) else JSONObject()
            val theme = ThemeData(json.optString("name", dir.name), dir.name, dir)
            json.optJSONObject("colors")?.let { colors ->
                colors.keys().forEach { key -> theme.colors[key] = Color.parseColor(colors.getString(key)) }
            }
            theme
        } catch (e: JSONException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
