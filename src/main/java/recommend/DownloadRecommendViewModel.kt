package recommend

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remote.dataset.DatasetItem
import app.remote.dataset.DatasetRemoteDataSource
import app.remote.wallpaper.WallpaperRemoteDataSource
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import kotlinx.coroutines.launch
import track.EventTracker
import java.io.File

/**
 * Loads the theme download page's recommend rows (themes, stickers, cool fonts, text art) from
 * the content server's "download_recommend" page, and the wallpaper grid page by page.
 */
class DownloadRecommendViewModel(application: Application) : AndroidViewModel(application) {
    var pageName: String = ""

    /** The key the text art row was read under; the text art page reads its list with it. */
    var textArtRequestKey: String = TEXT_ART_SECTION
        private set

    val themeList = MutableLiveData<List<Item>>()
    val stickerList = MutableLiveData<List<Item>>()
    val zalleRioList = MutableLiveData<List<Item>>()
    val textArtList = MutableLiveData<List<Item>>()

    /** A page of wallpapers, and whether it is added after the ones shown (else it replaces them). */
    val wallpaperList = MutableLiveData<Pair<List<Item>, Boolean>>()

    val stickerItems: LiveData<List<Item>> get() = stickerList

    private var wallpaperOffset = 0
    private var loadingWallpapers = false
    /** The server's first wallpaper category, read once so that every page comes from the same one. */
    private var wallpaperCategory: String? = null

    fun requestPage() {
        viewModelScope.launch {
            val sections = DatasetRemoteDataSource.getKeyboardPageData(PAGE_KEY)
            for (section in sections) {
                val items = section.items.orEmpty()
                when (section.key) {
                    THEME_SECTION -> themeList.value = items.map { ThemeItem(it.toTheme()) }
                    STICKER_SECTION -> stickerList.value = items.map { it.toSticker() }
                    ZALLERIO_SECTION -> zalleRioList.value = items.map { RecommendResItem(it) }
                    TEXT_ART_SECTION -> {
                        textArtRequestKey = section.key.orEmpty()
                        textArtList.value = items.map { RecommendResItem(it) }
                    }
                }
            }
        }
        loadWallpapers(reset = true)
    }

    /** The theme row's "more": the recommended themes in full, on their own page. */
    fun refresh(context: Context) {
        reportMoreClick(THEME_SECTION)
        context.startActivity(RecommendThemeActivity.createIntent(context, pageName))
    }

    fun loadMore() {
        loadWallpapers(reset = false)
    }

    private fun loadWallpapers(reset: Boolean) {
        if (loadingWallpapers) return
        loadingWallpapers = true
        val offset = if (reset) 0 else wallpaperOffset
        viewModelScope.launch {
            wallpaperCategory = wallpaperCategory ?: WallpaperRemoteDataSource.getFirstCategory()
            val page = wallpaperCategory?.let { WallpaperRemoteDataSource.getWallpapers(it, offset, WALLPAPER_PAGE_SIZE) }
            loadingWallpapers = false
            val items = page.orEmpty().map { WallpaperItem(it) }
            wallpaperOffset = offset + items.size
            wallpaperList.value = Pair(items, !reset)
        }
    }

    fun reportMoreClick(type: String) {
        val trackSpec = TrackSpec()
        trackSpec.setPageName(pageName)
        EventTracker.track("recommend_more", type, trackSpec)
    }

    /** Marks each sticker pack open when it has been added to the keyboard, and shows the list again. */
    fun updateListItemOpenState(items: MutableList<StickerResViewItem>) {
        val stickerDir = File(getApplication<Application>().filesDir, "stickers")
        for (item in items) {
            item.isOpen = File(stickerDir, item.key).exists()
        }
        stickerList.value = items
    }

    private fun DatasetItem.toTheme(): Theme = Theme().also {
        it.key = key
        it.name = title
        it.pkg_name = pkgName
        it.preview = preview ?: thumbUrl
        it.android_raw_zip_url = downloadUrl
    }

    private fun DatasetItem.toSticker(): StickerResViewItem {
        val sticker = StickerResViewItem(key.orEmpty(), title, thumbUrl, lock = lock, stickers = stickers)
        sticker.isOpen = File(File(getApplication<Application>().filesDir, "stickers"), sticker.key).exists()
        return sticker
    }

    companion object {
        const val PAGE_KEY = "download_recommend"
        const val THEME_SECTION = "theme"
        const val STICKER_SECTION = "sticker"
        const val ZALLERIO_SECTION = "zallerio"
        const val TEXT_ART_SECTION = "textart"
        const val WALLPAPER_PAGE_SIZE = 12
    }
}
