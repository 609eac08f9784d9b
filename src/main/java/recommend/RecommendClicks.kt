/*
 * Click actions for the download page's recommend rows, each a function-typed class a row can
 * call. Most narrow the clicked Item with a safe cast and return silently when it is another kind.
 * They then report the click through trackClick and open a screen through AppScreens.start with
 * the fragment. Theme clicks are split: StickerAdapter only opens the theme, and ItemClick only
 * reports it.
 */
package recommend

import android.content.Context
import app.remote.ContentClient
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem
import com.bralerix.plugin.track.TrackSpec
import app.britenix.BritenixPreviewFragment
import com.bralerix.ui.detail.StickerDetailActivity
import sticker.StickerRes
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.detail.createThemeIntent
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.bralerix.zallerio.ZalleRioDetailActivity
import com.facebook.appevents.AppScreens
import britenix.BritenixType
import com.bralerix.zallerio.model.ZalleRioResouce
import track.EventTracker

/*
 * What a click in the download page's recommend rows does.
 */

private fun DownloadRecommendFragment.trackClick(type: String, key: String?) {
    // Each report carries the page's name and the item key under the event "recommend_click", with
    // the caller's kind passed as type. A null key is sent as an empty string.
    val trackSpec = TrackSpec()
    trackSpec.setPageName(viewModel.pageName)
    trackSpec.putExtra("key", key.orEmpty())
    EventTracker.track("recommend_click", type, trackSpec)
}

/** A theme opens its detail page. */
class StickerAdapter(
    private val fragment: DownloadRecommendFragment,
    private val context: Context,
) : (ThemeItem) -> Unit {
    override fun invoke(item: ThemeItem) {
        val theme = item.theme
        AppScreens.start(fragment, createThemeIntent(context, theme, theme.pkg_name))
    }
}

/** A theme click is reported. */
class ItemClick(private val fragment: DownloadRecommendFragment) : (Item) -> Unit {
    override fun invoke(item: Item) {
        // An item that is not a ThemeItem is still reported, with an empty key, rather than
        // skipped.
        fragment.trackClick("theme", (item as? ThemeItem)?.theme?.key)
    }
}

/** A sticker pack already added to the keyboard is tried on it. */
class StickerPanel(private val fragment: DownloadRecommendFragment) : (Item) -> Unit {
    override fun invoke(item: Item) {
        val sticker = item as? StickerResViewItem ?: return
        fragment.trackClick("sticker_tryout", sticker.key)
        // The tryout screen gets type 11 and a fresh TrackSpec, not the clicked pack's key. The
        // key only goes to the click report above.
        val intent = TryoutKeyboardActivity.newIntent(
            fragment.requireContext(), TYPE_TRYOUT_STICKER, "keyboard_page_recommend_sticker", TrackSpec()
        )
        AppScreens.start(fragment, intent)
    }

    companion object {
        const val TYPE_TRYOUT_STICKER = 11
    }
}

/** A sticker pack not yet added opens its detail page. */
class TextArtClick(private val fragment: DownloadRecommendFragment) : (Item) -> Unit {
    override fun invoke(item: Item) {
        val sticker = item as? StickerResViewItem ?: return
        fragment.trackClick("sticker", sticker.key)
        // The detail reads a StickerRes.
        val stickerRes = StickerRes(sticker.key, sticker.title, sticker.thumbUrl, sticker.lock, sticker.stickers)
        AppScreens.start(fragment, StickerDetailActivity.createIntent(fragment.requireContext(), stickerRes, fragment.viewModel.pageName))
    }
}

/** A cool font opens its detail page. */
class CoolFontAdapterClick(private val fragment: DownloadRecommendFragment) : (Item) -> Unit {
    override fun invoke(item: Item) {
        val data = (item as? RecommendResItem)?.data ?: return
        fragment.trackClick("zallerio", data.key)
        val resource = ZalleRioResouce()
        resource.key = data.key
        // The preview falls back to the thumbnail when the dataset item has none: with preview
        // null and thumbUrl set, the thumbnail URL is used.
        resource.mPreview = data.preview ?: data.thumbUrl
        resource.vip = data.vip
        AppScreens.start(fragment, ZalleRioDetailActivity.createIntent(fragment.requireContext(), resource, "keyboard_page_recommend_zallerio"))
    }
}

/** The text art row's "More" cell opens the text art page. */
class CategoryClick(private val fragment: DownloadRecommendFragment) : () -> Unit {
    /**
     * No click report is sent for the More cell, unlike the single text art cells.
     */
    override fun invoke() = fragment.openTextArtPage()
}

/** A text art opens its preview pop-up. */
class CategoryItemClick(private val fragment: DownloadRecommendFragment) : (Item) -> Unit {
    override fun invoke(item: Item) {
        val data = (item as? RecommendResItem)?.data ?: return
        fragment.trackClick("textart", data.key)
        // Only the key and the text art type value are handed to the pop-up.
        BritenixPreviewFragment.show(fragment, data.key, BritenixType.TEXT_ART.value)
    }
}
