/*
 * Tests the recommend fragment shown on the download page, whose five rows load from the content
 * server that the rule runs. showRecommend hosts the fragment in a bare FragmentActivity and
 * blocks until every row has items. rowItems reads the rows' adapter items in a fixed order, and
 * the tests index that order (0 themes, 1 stickers, 2 ZalleRio, 3 text arts, 4 wallpapers). The
 * tests cover the row sizes, a broadcast that refreshes the sticker packs, the theme row's drag
 * gesture, the sticker detail, and the text art pop-up with its rewarded unlock. Ad load errors
 * set by a test are cleared afterwards.
 */
package com.bralerix.ui.themes.download.recommend

import adcore.AdManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import app.britenix.BritenixPreviewFragment
import app.britenix.data.DatabaseHolder
import app.theme.recommend.RecommendThemeAdapter
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.applovin.sdk.AppLovinSdk
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.ThemeItem
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServerRule
import contentserver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recommend.RecommendAdapter
import sticker.StickerAdapter
import unlock.sheet.UnlockSheetFragment
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class DownloadRecommendFragmentTest {
    @get:Rule
    val server = ContentServerRule()

    @After
    fun tearDown() {
        // Clears the forced ad load errors so that the no-fill setup of the rewarded-ad test does
        // not make later tests' ads fail.
        MobileAds.setLoadError(null)
        AppLovinSdk.setLoadError(0, null)
    }

    /**
     * Each cast throws if a row's adapter has another type; the list order is the index order used
     * by every test below.
     */
    private fun rowItems(fragment: DownloadRecommendFragment) = fragment.binding!!.let {
        listOf(
            (it.rvTheme.adapter as RecommendThemeAdapter).items,
            (it.rvSticker.adapter as RecommendAdapter).items,
            (it.rvZalleRio.adapter as RecommendAdapter).items,
            (it.rvTextArt.adapter as RecommendAdapter).items,
            (it.rvWallpaper.adapter as RecommendAdapter).items,
        )
    }

    /**
     * commitNow attaches the fragment at once, so its binding exists before the wait starts
     * reading the adapters.
     */
    private fun showRecommend(): DownloadRecommendFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DownloadRecommendFragment()
        fragment.arguments = Bundle().apply { putString("key_page_name", "download") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Returns only after all five rows are non-empty, so later indexing into a row has at
        // least one item.
        waitFor { rowItems(fragment).all { it.isNotEmpty() } }
        return fragment
    }

    @Test
    fun showsEachRowAndTheWallpapersFromTheServer() {
        val rows = rowItems(showRecommend())
        // Expected counts: 2 themes, 2 sticker packs, 2 ZalleRio items, 1 text art and 4 wallpaper
        // entries.
        assertEquals(listOf(2, 2, 2, 1, 4), rows.map { it.size })
        // The last of the four wallpaper entries is a LoadingViewItem, not a wallpaper.
        assertTrue(rows[4].last() is LoadingViewItem)
    }

    @Test
    fun aStickerPackAddedToTheKeyboardShowsOpenAfterTheBroadcast() {
        val fragment = showRecommend()
        val stickers = rowItems(fragment)[1]
        // Before the broadcast neither pack counts as open.
        assertEquals(listOf(false, false), stickers.map { (it as StickerResViewItem).isOpen })
        // The view model reads the packs under its own Application's files: Robolectric gives each
        // test a new Application, but the view model factory keeps the first one.
        File(fragment.viewModel.getApplication<Application>().filesDir, "stickers/pack_1").mkdirs()
        // After the pack_1 folder exists, the sticker_added broadcast should refresh the row so
        // that only the first pack turns open.
        LocalBroadcastManager.getInstance(fragment.requireContext())
            .sendBroadcast(Intent("com.ikeyboard.theme.aesthetic.butterfly.sticker_added"))
        waitFor { (rowItems(fragment)[1][0] as StickerResViewItem).isOpen }
        assertEquals(listOf(true, false), rowItems(fragment)[1].map { (it as StickerResViewItem).isOpen })
    }

    @Test
    fun draggingTheThemeRowPastItsEndOpensTheRecommendedThemesWhoseCloseLeaves() {
        val fragment = showRecommend()
        val row = fragment.binding!!.dcTheme
        // Builds an event with down time and event time 0, y fixed at 10 and no meta state; only x
        // changes between steps.
        fun touch(action: Int, x: Float) = MotionEvent.obtain(0, 0, action, x, 10f, 0)
        // The row's own gesture: a drag to the left at its end, let go past the threshold.
        row.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 900f))
        // The move to 850 is fed to onInterceptTouchEvent so the row takes over the gesture; the
        // following events go to onTouchEvent.
        row.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 850f))
        // The final position is 800 px left of the down point, which the test relies on to be past
        // the row's threshold.
        row.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 100f))
        row.onTouchEvent(touch(MotionEvent.ACTION_UP, 100f))
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(RecommendThemeActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(RecommendThemeActivity::class.java, intent).setup().get()
        // The recommended-themes page puts its list as the first child of settingsContent.
        val themes = (page.findViewById<FrameLayout>(R.id.settingsContent).getChildAt(0) as RecyclerView).adapter as RecommendThemeAdapter
        waitFor { themes.items.isNotEmpty() }
        val keys = { items: List<Any> -> items.map { (it as ThemeItem).theme.key } }
        // The page must list the same theme keys, in the same order, as the fragment's theme row.
        assertEquals(keys(rowItems(fragment)[0]), keys(themes.items))
        page.findViewById<View>(R.id.settingsBack).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aTappedLockedStickerPackOpensItsDetailWithItsStickersAndUnlock() {
        val fragment = showRecommend()
        val row = fragment.binding!!.rvSticker
        // A zero measure spec is UNSPECIFIED; the layout at 1080×600 creates view holders so
        // position 1 can be found and clicked.
        row.measure(0, 0)
        row.layout(0, 0, 1080, 600)
        // The second pack: the other test may have added the first to the keyboard.
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        val detail = Robolectric.buildActivity(StickerDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The detail's title must match the tapped pack, and its list must hold the pack's 2
        // stickers.
        assertEquals((rowItems(fragment)[1][1] as StickerResViewItem).title, detail.binding!!.tvTitle.text.toString())
        assertEquals(2, (detail.binding!!.rvList.adapter as StickerAdapter).itemCount)
        // The unlock button shows because the tapped pack is locked.
        assertEquals(View.VISIBLE, detail.binding!!.tvUnlock.visibility)
    }

    /**
     * Exact 1080×1920 specs make the list lay out its children; without this,
     * findViewHolderForAdapterPosition returns null.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /** Taps the text art row's item, then, once its preview pop-up lists the texts, the first text. */
    private fun tapATextInTheTextArtsPopUp(fragment: DownloadRecommendFragment): BritenixPreviewFragment {
        val row = fragment.binding!!.rvTextArt
        layOut(row)
        // Position 0 is the only text art, since the row holds one item.
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The pop-up is a child fragment of the recommend fragment, found by its tag.
        val preview = fragment.childFragmentManager.findFragmentByTag("BritenixPreviewFragment") as BritenixPreviewFragment
        val texts = preview.requireView().findViewById<RecyclerView>(R.id.rvResList)
        // The pop-up's texts load asynchronously, so the wait must end before the list is laid out
        // and tapped.
        waitFor { (texts.adapter?.itemCount ?: 0) > 0 }
        layOut(texts)
        texts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return preview
    }

    @Test
    fun aTappedTextArtOpensItsPopUpWhoseTextOpensTheSetupWhileTheKeyboardIsNotSetUp() {
        val fragment = showRecommend()
        val preview = tapATextInTheTextArtsPopUp(fragment)
        assertEquals("Happy faces", preview.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // No input method is enabled in this test, so tapping a text leads to the keyboard setup
        // screen.
        assertEquals(SetupKeyboardActivity::class.java.name, shadowOf(fragment.requireActivity()).nextStartedActivity.component!!.className)
    }

    /** No unlock ad loaded (its preload failed), the pop-up's unlock loads it; after one more failed load, a tap loads, shows it and its reward downloads. */
    @Test
    fun thePopUpsUnlockLoadsItsRewardedAdWhenNoneIsLoaded() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // AdHelper is set up and the looper idled before the unlock ad is reset, so the reset acts
        // on the ad that init registered.
        AdHelper.init(context)
        shadowOf(Looper.getMainLooper()).idle()
        AdManager.find("textart_unlock_rw")?.reset()
        // The database outlives a test: a text art that another test unlocked is locked again.
        if (DatabaseHolder.databaseLazy.isInitialized()) thread { DatabaseHolder.databaseLazy.value.clearAllTables() }.join()
        // Registers the app's own input method as enabled and default, so a tapped text asks for
        // an unlock instead of opening the setup.
        val ime = InputMethodInfo(context.packageName, "LatinIME", "Keyboard", null)
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        // Both ad networks report no fill (code 3 and 204), so the preload and the first unlock
        // tap both fail.
        MobileAds.setLoadError(LoadAdError(3, "No fill", "com.google.android.gms.ads"))
        AppLovinSdk.setLoadError(204, "No fill")
        val fragment = showRecommend()
        tapATextInTheTextArtsPopUp(fragment)

        val sheet = fragment.requireActivity().supportFragmentManager.findFragmentByTag("UnlockSheetFragment") as UnlockSheetFragment
        val unlock = sheet.requireView().findViewById<View>(R.id.btnUnlockAd)
        unlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the failed load the sheet stays open with its unlock content still visible.
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.llUnlockContent).visibility)

        // With the errors cleared, the second tap can load the ad, show it and grant the reward.
        MobileAds.setLoadError(null)
        AppLovinSdk.setLoadError(0, null)
        unlock.performClick()
        // The download takes three steps of 300 ms, then saves the texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val apply = sheet.requireView().findViewById<View>(R.id.btnApply)
        waitFor { apply.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, apply.visibility)
    }
}
