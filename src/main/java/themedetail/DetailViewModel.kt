package themedetail

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote.dataset.DatasetRemoteDataSource
import com.bralerix.model.app.Item
import com.bralerix.plugin.track.TrackSpec
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import core.AppContextHolder
import intents.IntentExtras
import kotlinx.coroutines.launch
import record.ThemeRecordManager
import theme.ThemeManager
import track.TrackEvents
import track.TrackUtils
import tracking.TrackerHelper.TrackParams

/**
 * The theme of a detail page, read from the intent ("key_theme", or the list's or a push's
 * "key_item"; a push's item holds only the key, and the theme is then fetched by it), and where it stands: locked until its first download (the unlock dialog opens
 * first), downloading, or downloaded and ready to apply. The page feeds the download broadcasts
 * into downloadProgress and downloadFailedTip and calls updateState after each status.
 */
class DetailViewModel : ViewModel() {

    private val mutableLoading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = mutableLoading
    private val mutableTheme = MutableLiveData<Theme>()
    val themeData: LiveData<Theme> = mutableTheme
    private val mutableDataError = MutableLiveData<Boolean>()
    val dataError: LiveData<Boolean> = mutableDataError
    val detailState = MutableLiveData<UnlockState>()

    /** The running download's percent. */
    val downloadProgress = MutableLiveData<Int>()
    val progressData: LiveData<Int> = downloadProgress

    /** Set when a download failed and the page should say so. */
    val downloadFailedTip = MutableLiveData<Boolean>()
    val downloadFailed: LiveData<Boolean> = downloadFailedTip

    /** Set when the page starts a download; the page then shows its download dialog. */
    val downloadStarted = MutableLiveData<Boolean>()
    val downloadDialogRequest: LiveData<Boolean> = downloadStarted

    var source: String? = null
    var themePackageName: String = ""
    var downloadUrl: String? = null
    private var pageName: String = ""

    fun init(intent: Intent, isKeyboard: Boolean) = handleIntent(intent, isKeyboard)

    fun handleIntent(intent: Intent, isKeyboard: Boolean) {
        source = intent.getStringExtra("key_source")
        pageName = intent.getStringExtra("page_name").orEmpty()
        mutableLoading.value = true
        val theme = if (isKeyboard) ownTheme() else readTheme(intent)
        // A push names only its theme's key: the theme is read from the server by that key.
        val key = theme?.key
        if (theme != null && theme.pkg_name.isNullOrBlank() && !key.isNullOrBlank()) {
            viewModelScope.launch { show(DatasetRemoteDataSource.getKeyboardTheme(key)?.toItem()?.let(::toTheme)) }
            return
        }
        show(theme)
    }

    private fun show(theme: Theme?) {
        mutableLoading.value = false
        // A theme without a package can be neither downloaded nor applied.
        if (theme == null || theme.pkg_name.isNullOrBlank()) {
            mutableDataError.value = true
            return
        }
        themePackageName = theme.pkg_name
        downloadUrl = theme.android_raw_zip_url ?: theme.download_url
        mutableTheme.value = theme
        updateState()
    }

    fun updateState() {
        val packageName = themePackageName
        val themes = ThemeManager.Holder.INSTANCE
        val records = ThemeRecordManager.getInstance()
        detailState.value = when {
            themes.isBuiltIn(packageName) || themes.findByPackage(packageName) != null ||
                themes.load(packageName) != null -> UnlockState.APPLY
            records.isDownloading(packageName) -> UnlockState.PREPARING
            records.isUnlocked(packageName) -> UnlockState.UNLOCKED
            else -> UnlockState.DOWNLOADING
        }
    }

    /** The theme's parameters for the page's events. */
    fun buildParams(): TrackParams = TrackParams()
        .put("key", mutableTheme.value?.key)
        .put("pkg_name", themePackageName)
        .put("source", source)
        .put("page_name", pageName)

    /** The tracking extras the page hands on to the next screen. */
    fun buildTrackExtras(intent: Intent): TrackSpec {
        val spec = TrackUtils.parseTrackSpec(intent) ?: TrackSpec()
        spec.key = mutableTheme.value?.key
        spec.title = mutableTheme.value?.name
        if (spec.pageName == null) spec.pageName = intent.getStringExtra("page_name")
        return spec
    }

    fun logEvent(intent: Intent, action: String) {
        TrackEvents.track("theme_detail_page", action, TrackUtils.appendSpec(buildParams(), TrackUtils.parseTrackSpec(intent)))
    }

    fun logUnlockEvent(intent: Intent, action: String) {
        TrackEvents.track("theme_unlock_dialog", action, TrackUtils.appendSpec(buildParams(), TrackUtils.parseTrackSpec(intent)))
    }

    private fun readTheme(intent: Intent): Theme? {
        IntentExtras.getTypedExtra(intent, "key_theme", Theme::class.java)?.let { return it }
        val item = IntentExtras.getTypedExtra(intent, "key_item", Item::class.java) ?: return null
        return toTheme(item)
    }

    private fun toTheme(item: Item): Theme {
        return Theme().apply {
            key = item.key
            name = item.title
            pkg_name = item.pkgName
            preview = item.preview ?: item.thumbUrl
            android_raw_zip_url = item.downloadUrl
        }
    }

    /** In keyboard mode the page shows the app's own, built-in theme. */
    private fun ownTheme(): Theme {
        val context = AppContextHolder.getInstance().context
        return Theme().apply {
            name = context.applicationInfo.loadLabel(context.packageManager).toString()
            pkg_name = context.packageName
        }
    }
}
