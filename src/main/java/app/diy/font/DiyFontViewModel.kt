/*
 * Loads the fonts offered for DIY themes and exposes them, along with loading, empty and
 * download-result flags, through LiveData. Creating the view model starts fetchFonts, which posts
 * a fixed default entry followed by the remote entries built in getNetFontList. A remote entry
 * gets a local path only when the file named by getFontFile already exists. DownloadFontAction
 * also uses getFontFile and writes back into fontList, fontResult and downloading.
 */
package app.diy.font

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remote.dataset.DatasetRemoteDataSource
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.font.model.LoadFontResult
import com.quaberia.diy.theme.res.model.getAllItems
import com.bralerix.data.model.font.FontInfo
import files.FileUtils
import font.DiyFont
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DiyFontViewModel(application: Application) : AndroidViewModel(application) {
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = _loadingLiveData

    private val _emptyLiveData = MutableLiveData<Boolean>()
    val empty: MutableLiveData<Boolean> = _emptyLiveData

    private val _fontListLiveData = MutableLiveData<List<DiyFontInfoItem>>()
    val fontList: MutableLiveData<List<DiyFontInfoItem>> = _fontListLiveData

    private val _fontResultLiveData = MutableLiveData<LoadFontResult>()
    val fontResult: MutableLiveData<LoadFontResult> = _fontResultLiveData

    /**
     * DownloadFontAction sets this back to false when a download ends, whether it failed or
     * succeeded.
     */
    var downloading = false
    /**
     * DownloadFontAction passes this key to FontDownloader, rather than the key of the font it
     * downloads.
     */
    var diyFontKey = ""

    init {
        fetchFonts()
    }

    private suspend fun getNetFontList(): List<DiyFontInfoItem> {
        // The request runs on the caller's context; only the mapping below switches to IO.
        val diyResource = DatasetRemoteDataSource.getDiyResource("diy_font", 0)
        return withContext(Dispatchers.IO) {
            val sections = diyResource.sections ?: return@withContext emptyList()
            val allItems = sections.getAllItems()
            allItems.mapNotNull { item ->
                val diyFont = if (item.key.isNullOrEmpty() || item.diyContent?.isUrlNullOrEmpty() == true) {
                    null
                } else {
                    DiyFont().apply {
                        key = item.key
                        title = item.title
                        url = item.diyContent?.resourceURL ?: ""
                        thumbUrl = item.thumbUrl
                        // A failure while resolving the file is only printed, so the item stays
                        // listed without a local path.
                        try {
                            val localFile = getFontFile(this)
                            if (localFile.exists()) {
                                localPath = localFile.absolutePath
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (diyFont != null) {
                    val info = FontInfo(diyFont.title, diyFont.localPath, "hiFont", "", false, 3).apply {
                        font = diyFont
                        // 2 when the font file is present locally, otherwise 0
                        status = if (diyFont.localPath.isNullOrEmpty()) 0 else 2
                    }
                    val lock = item.lock ?: Lock(0)
                    DiyFontInfoItem(info, lock)
                } else {
                    null
                }
            }
        }
    }

    fun fetchFonts() {
        // setValue is used, so fetchFonts must run on the main thread; viewModelScope resumes
        // there after getNetFontList.
        _loadingLiveData.value = true
        viewModelScope.launch {
            val list = ArrayList<DiyFontInfoItem>()
            val localList = ArrayList<DiyFontInfoItem>()
            // The built-in default entry comes first, counts as present (status 2) and starts
            // selected, so the posted list holds at least one item.
            val info = FontInfo("Default", null, null, null, false, 1).apply {
                status = 2
            }
            localList.add(DiyFontInfoItem(info, Lock(0)).apply { select = true })
            if (localList.isNotEmpty()) {
                list.addAll(localList)
            }
            val remoteList = getNetFontList()
            if (remoteList.isNotEmpty()) {
                list.addAll(remoteList)
            }
            if (list.isEmpty()) {
                _emptyLiveData.value = true
            } else {
                _fontListLiveData.value = list
            }
            _loadingLiveData.value = false
        }
    }

    fun getFontFile(fontItem: DiyFont): File {
        // Key abc gives abc.ttf in the custom_theme_font directory; downloads and existence checks
        // share this path.
        val fontFileName = fontItem.key + ".ttf"
        return File(FileUtils.getDirectory(getApplication(), "custom_theme_font"), fontFileName)
    }
}
