/*
 * Checks the two ways SetupKeyboardActivity sends the user to the system input-method settings. On
 * the page itself, the enable step opens settings for a result. Returning with the keyboard still
 * off logs step 2 with the bundle's source, and once the keyboard is both enabled and the default,
 * a pause and resume finishes the activity with RESULT_OK. Through the setup sheet, going on from
 * it removes the sheet and opens the same settings. System state is set through the
 * InputMethodManager shadow and Settings.Secure.
 */
package com.android.inputmethod.latin.setup

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.test.core.app.ApplicationProvider
import com.ikeyboard.theme.aesthetic.butterfly.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import setup.BundleUtils
import setup.SetupStepFragment

@RunWith(RobolectricTestRunner::class)
class SetupKeyboardActivityTest {

    @Test
    fun returningFromSettingsWithTheKeyboardOffLogsStep2AndEnablingAndChoosingItFinishesWithOk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The bundle's float_bar value is what the step-2 log line must contain.
        val intent = SetupKeyboardActivity.createIntent(context, BundleUtils.of("keyboard", "float_bar"))
        val controller = Robolectric.buildActivity(SetupKeyboardActivity::class.java, intent).setup()
        val activity = controller.get()

        activity.findViewById<android.view.View>(R.id.setupStepEnable).performClick()
        // Settings are started for a result, so the activity hears back when the user returns.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.action)

        // A cancelled result with no data, as when the user comes back without enabling anything.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        val logged = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The logged messages are passed as the failure message, so a mismatch shows what was
        // actually logged.
        assertTrue(logged.toString(), logged.any { it.startsWith("logEvent activate_keyboard_step2") && it.contains("float_bar") })

        // Describes this app's LatinIME so its id can be marked both enabled and default.
        val ime = InputMethodInfo(context.packageName, "LatinIME", "Keyboard", null)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        shadowOf(imm).setEnabledInputMethodInfoList(listOf(ime))
        // Both conditions are set: the keyboard is in the enabled list and is the default input
        // method.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        // The new state is picked up only after this pause and resume, and the asserts that follow
        // rely on it.
        controller.pause().resume()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun theSetupSheetShowsOverThePageAndGoingOnFromItsSecondStepOpensTheSystemSettings() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Started with a null bundle, unlike the first test.
        val activity = Robolectric.buildActivity(SetupKeyboardActivity::class.java, SetupKeyboardActivity.createIntent(context, null)).setup().get()
        // Idles so the posted transaction that shows the sheet runs before the fragment is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("SetupStepFragment") as SetupStepFragment
        val binding = sheet.get_binding()!!

        // llStep1 and then ivCenter is the path through the sheet that should close it and launch
        // settings.
        binding.llStep1.performClick()
        binding.ivCenter.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A null lookup means the sheet has been removed from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("SetupStepFragment"))
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
