/*
 * Runs the locked-sticker unlock path of StickerDetailActivity from start to end. The test starts
 * the ad layer, registers this app's keyboard as enabled, makes it the default input method, and
 * then opens a locked pack. Tapping unlock shows UnlockDialogFragment, and its unlock button must
 * end with the apply button showing.
 */
package com.bralerix.ui.detail

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import app.ads.AdHelper
import com.bralerix.ui.themes.detail.UnlockDialogFragment
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.StickerRes

@RunWith(RobolectricTestRunner::class)
class StickerDetailActivityTest {

    @Test
    fun unlockingALockedPackThroughTheRewardedAdUnlocksIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The splash starts the ad layer.
        AdHelper.init(context)
        shadowOf(Looper.getMainLooper()).idle()
        // InputMethodInfo for this package; the same id is stored as DEFAULT_INPUT_METHOD, so the
        // enabled list and the system setting agree.
        val ime = InputMethodInfo(context.packageName, "LatinIME", "Keyboard", null)
        shadowOf(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        val intent = StickerDetailActivity.createIntent(context, StickerRes("pack_locked", "Locked", null, locked = true), "customize_page_Sticker")
        val detail = Robolectric.buildActivity(StickerDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // A locked pack starts with the unlock action visible.
        assertEquals(View.VISIBLE, detail.binding!!.tvUnlock.visibility)

        detail.binding!!.tvUnlock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = detail.supportFragmentManager.findFragmentByTag("UnlockDialog") as UnlockDialogFragment
        dialog.requireView().findViewById<View>(R.id.btnUnlock).performClick()
        // The unlock finishes after the click returns, so the test polls until tvApply becomes
        // visible.
        waitFor(3_000) { detail.binding!!.tvApply.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, detail.binding!!.tvApply.visibility)
    }
}
