package diycreate

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.model.CustomTheme2
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyLockGroup
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.zalrara.kikaguide.moduleBussiness.Lock
import download.DownloadManager
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

/**
 * The theme being made in the DIY maker, shared by the maker's activity, its tab pages and its
 * preview: the theme's parts, the background image (as picked and as blurred), the parts' locks,
 * and what the preview observes.
 */
class DiyThemeCompleteViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val customTheme = CustomTheme2()
    val theme: CustomTheme2
        get() = customTheme

    @JvmField
    val completeTheme = DiyCompleteTheme()
    @JvmField
    val lockGroup = DiyLockGroup()

    /** The background as picked, and as shown (blurred by the theme's blur). */
    @JvmField
    var imageBitmap: Bitmap? = null
    @JvmField
    var adjustImageBitmap: Bitmap? = null

    var hasChanged = false

    /** Counts background picks; a picture read for an older pick is dropped. */
    private var backgroundRequest = 0

    /** The picked tab: 0 background, 1 button, 2 font, 3 effect, 4 sound. */
    var selectedTab = 0

    /** The preview's panel follows the picked tab. */
    val styleType: Int
        get() = selectedTab

    /** Actions of the maker's pages for the activity (DiyActionClickHandler). */
    val actionEvent = MutableLiveData<Event<Int>>()
    val buttonChanged = MutableLiveData<Boolean>()
    val effectChanged = MutableLiveData<Boolean>()

    val background = MutableLiveData<Bitmap?>()
    val keyBorderState = MutableLiveData<Int>()
    val keyBorderTheme = MutableLiveData<CustomTheme2>()
    val textColorState = MutableLiveData<Int>()
    val fontColorState = MutableLiveData<Int>()
    val textFont = MutableLiveData<String?>()
    val buttonEffectState = MutableLiveData<ButtonEffectItem?>()

    /** Tells the preview the theme changed; a changed effect restarts its effect preview. */
    fun notifyThemeChanged() {
        keyBorderTheme.value = customTheme
        if (effectChanged.value == true) {
            effectChanged.value = false
            buttonEffectState.value = customTheme.buttonEffect
        }
    }

    fun updateKeyboardAlpha(alpha: Int) {
        customTheme.keyBorderOpacity = alpha
        hasChanged = true
        keyBorderState.value = alpha
    }

    fun updateFontColor(color: Int) {
        customTheme.textColor = color
        hasChanged = true
        fontColorState.value = color
    }

    fun updateTextAlpha(alpha: Int) {
        customTheme.textAlpha = alpha
        hasChanged = true
        textColorState.value = alpha
    }

    fun updateBlur(blur: Float) {
        customTheme.blur = blur
        hasChanged = true
        adjustImageBitmap = imageBitmap?.let { blurred(it, blur) }
        background.value = adjustImageBitmap ?: imageBitmap
    }

    /**
     * Takes the font of [item] (null: the default font) as the key font, with its lock.
     * [refreshTheme] also tells the preview.
     */
    fun setFont(item: DiyFontInfoItem?, refreshTheme: Boolean) {
        customTheme.textFont = item?.info?.font?.localPath
        lockGroup.setFontLock(item?.lock ?: Lock(Lock.LOCK_NONE))
        hasChanged = true
        textFont.value = customTheme.textFont
        if (refreshTheme) notifyThemeChanged()
    }

    /**
     * Takes a background: the picture at [uri], else the one at [downloadUrl] (downloaded into the
     * cache first). [refresh] shows it in the preview once read. [hasPreview] is false for an
     * entry that has no picture of its own, which leaves the picture as it is.
     */
    fun setBackground(uri: Uri?, downloadUrl: String?, refresh: Boolean, hasPreview: Boolean, lock: Lock?) {
        lockGroup.setBackgroundLock(lock ?: Lock(Lock.LOCK_NONE))
        hasChanged = true
        val request = ++backgroundRequest
        if (!hasPreview) return
        if (uri != null) {
            viewModelScope.launch {
                val bitmap = readBitmap(uri)
                if (request == backgroundRequest) applyBackground(bitmap, refresh)
            }
        } else if (!downloadUrl.isNullOrEmpty()) {
            val target = File(File(getApplication<Application>().cacheDir, "diy_background"), downloadUrl.hashCode().toString())
            DownloadManager.getInstance().download(downloadUrl, target, object : DownloadManager.Callback {
                override fun onProgress(progress: Int) {}

                override fun onComplete(file: File) {
                    viewModelScope.launch {
                        val bitmap = readBitmap(Uri.fromFile(file))
                        if (request == backgroundRequest) applyBackground(bitmap, refresh)
                    }
                }

                override fun onFailed(error: IOException) {}
            })
        }
    }

    private suspend fun readBitmap(uri: Uri): Bitmap? = withContext(Dispatchers.IO) {
        try {
            getApplication<Application>().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    private fun applyBackground(bitmap: Bitmap?, refresh: Boolean) {
        bitmap ?: return
        imageBitmap = bitmap
        adjustImageBitmap = if (customTheme.blur > 0f) blurred(bitmap, customTheme.blur) else null
        if (refresh) {
            background.value = adjustImageBitmap ?: imageBitmap
            notifyThemeChanged()
        }
    }

    /** [source] blurred by [blur]: scaled down by 1 + blur and back up with filtering. */
    private fun blurred(source: Bitmap, blur: Float): Bitmap? {
        if (blur <= 0f) return null
        val factor = 1f + blur
        val small = Bitmap.createScaledBitmap(
            source,
            (source.width / factor).toInt().coerceAtLeast(1),
            (source.height / factor).toInt().coerceAtLeast(1),
            true
        )
        return Bitmap.createScaledBitmap(small, source.width, source.height, true)
    }
}
