package app.diy.action

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import theme.ThemeManager
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a DIY theme as one of the keyboard's DIY themes: a folder under files/diy_themes with
 * its theme.json and background.png, then has ThemeManager read the themes again. Locked parts
 * not in the unlocked set are saved as their defaults: code "0" the background, "2" the key text colour
 * (the keyboard's "colorSuggested").
 */
class DiyPartSaveViewModel(application: Application) : AndroidViewModel(application) {
    private val progress = MutableLiveData<Int>()
    val progressLive: LiveData<Int> = progress

    private val loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loading

    private val complete = MutableLiveData<Boolean>()
    val completeLive: LiveData<Boolean> = complete

    /** Set once a theme is saved: the DIY screens are then told to close. */
    private val signal = MutableLiveData<Boolean>()
    val signalLive: LiveData<Boolean> = signal

    private val dismiss = MutableLiveData<Unit>()
    val dismissLive: LiveData<Unit> = dismiss

    val saveError = MutableLiveData<Boolean>()

    /** The saved theme's folder name. */
    val saveSuccess = MutableLiveData<String>()
    val finishEvent = MutableLiveData<Boolean>()
    val logResult = MutableLiveData<String>()

    /** The saved theme's folder name, to apply it to the keyboard. */
    val applyPart = MutableLiveData<String>()

    fun save(diyTheme: DiyCompleteTheme, unlockedTypes: Set<String>) {
        val theme = diyTheme.theme ?: return
        val locked = diyTheme.lockGroup?.lockedTypes().orEmpty().map { it.toString() }
        val kept = { type: String -> unlockedTypes.contains(type) || type !in locked }
        loading.value = true
        progress.value = 0
        viewModelScope.launch {
            val name = try {
                withContext(Dispatchers.IO) {
                    val dir = File(File(getApplication<Application>().filesDir, "diy_themes"), "diy_${System.currentTimeMillis()}")
                    if (!dir.mkdirs()) throw IllegalStateException("cannot create $dir")
                    val background: Bitmap? = if (kept("0")) {
                        diyTheme.adjustImageBitmap ?: diyTheme.imageBitmap
                    } else {
                        diyTheme.defaultImageBitmap
                    }
                    background?.let { bitmap ->
                        FileOutputStream(File(dir, "background.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                    progress.postValue(50)
                    val json = JSONObject().put("name", dir.name)
                    if (kept("2")) {
                        val color = (theme.textColor and 0x00FFFFFF) or (theme.textAlpha shl 24)
                        json.put("colors", JSONObject().put("colorSuggested", String.format("#%08X", color)))
                    }
                    File(dir, "theme.json").writeText(json.toString())
                    ThemeManager.instance.reload(null)
                    dir.name
                }
            } catch (e: Exception) {
                null
            }
            loading.value = false
            if (name == null) {
                complete.value = false
                saveError.value = true
            } else {
                progress.value = 100
                theme.isSaved = true
                complete.value = true
                signal.value = true
                logResult.value = name
                saveSuccess.value = name
                dismiss.value = Unit
            }
        }
    }
}
