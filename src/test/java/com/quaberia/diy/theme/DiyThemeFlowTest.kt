/*
 * Drives the DIY theme flow under Robolectric: the maker screen hands a finished theme to the
 * complete screen, and the complete screen saves a theme, unlocks a locked part or hands off to
 * the part-save screen. The theme travels through ObjectCache under "key_custom_theme", so every
 * complete-screen test puts a DiyCompleteTheme there before building DiyThemeCompleteActivity,
 * after calling AdHelper.init and idling the main looper. Saves are checked through the
 * DiyPartSaveViewModel from ResourceUtils.viewModelFactory, whose saveSuccess value names the
 * folder under filesDir/diy_themes that holds the written files. Clicks and saves post work, so
 * the main looper is idled or polled after each step.
 */
package com.quaberia.diy.theme

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.diy.action.DiyPartSaveViewModel
import app.remote.ContentClient
import com.bralerix.model.CustomTheme2
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.quaberia.diy.theme.complete.DiyThemeCompleteActivity
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.complete.model.DiyLockGroup
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.zalrara.kikaguide.moduleBussiness.Lock
import contentserver.ContentServer
import livedata.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaper2.ObjectCache
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiyThemeFlowTest {
    @Test
    fun theMakersSaveHandsTheThemeToTheCompleteScreen() {
        // Port 0 lets the server take any free port; the URL written below is built from the port
        // it actually got.
        val server = ContentServer(File("stubs/server-data"), 0).start()
        // The content client reads its base address from this preference, so it must be committed
        // before the maker screen starts loading content.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
        val activity = Robolectric.buildActivity(CreateThemeActivity::class.java,
            CreateThemeActivity.createIntent(ApplicationProvider.getApplicationContext(), null)).setup().get()
        // Lets the screen's posted start-up work run before any button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.fbPreview).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.flPreviewContent).visibility)
        // Closes the preview again so the save button is reached from the normal maker view.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The complete screen is only recorded as a started intent; the test checks which class it
        // names rather than running it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DiyThemeCompleteActivity::class.java.name, started.component!!.className)
        // The theme reaches the complete screen through ObjectCache rather than the intent, so the
        // cache entry is what proves the hand-off.
        assertTrue(ObjectCache.get("key_custom_theme") is DiyCompleteTheme)
        server.stop()
    }

    @Test
    fun aLockedPartIsUnlockedByARewardedAdAndTheThemeIsSaved() {
        // Only the font part is locked (Lock.VIDEO), so the action button has to go through the
        // unlock dialog instead of saving at once.
        val theme = DiyCompleteTheme().apply {
            this.theme = CustomTheme2()
            lockGroup = DiyLockGroup().apply { setFontLock(Lock.VIDEO) }
        }
        // Must be in place before the activity is built, since the complete screen takes its theme
        // from this cache key.
        ObjectCache.objects["key_custom_theme"] = theme
        app.ads.AdHelper.init(ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.findViewById<View>(R.id.btnAction)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The unlock dialog is found by the tag "UnlockDialog"; the cast fails if another fragment
        // holds that tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("UnlockDialog") as com.quaberia.diy.theme.complete.DiyUnlockDialog
        val list = dialog.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerList)
        // The RecyclerView only binds view holders after a measure and layout; without them the
        // lookup for position 0 returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Tapping the first row starts the unlock for the locked part; the save that follows is
        // awaited below.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The screen's own saver: its application (the process-wide view model factory's) holds the files.
        val saver = ViewModelProvider(activity, ResourceUtils.viewModelFactory(activity))[DiyPartSaveViewModel::class.java]
        // Gives the save at most 5000 ms of real time, idling the main looper every 10 ms so
        // results posted back from background work get delivered.
        val deadline = System.currentTimeMillis() + 5000
        // Both conditions are needed: saveSuccess is set once files are written, and the screen
        // finishes only after that, so stopping at either one alone could check too early.
        while ((saver.saveSuccess.value == null || !activity.isFinishing) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // saveSuccess holds the name of the theme's folder, so for a value of "abc" the file
        // looked for is filesDir/diy_themes/abc/theme.json.
        val saved = File(saver.getApplication<Application>().filesDir, "diy_themes/${saver.saveSuccess.value}/theme.json")
        assertTrue(saved.exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCompleteScreenDrawsTheThemesKeyColourOnItsKeyboard() {
        ObjectCache.objects["key_custom_theme"] = DiyCompleteTheme().apply {
            // Red key text gives a colour that the keyboard preview's first label can be compared
            // with directly.
            theme = CustomTheme2().apply { textColor = Color.RED }
            lockGroup = DiyLockGroup()
        }
        app.ads.AdHelper.init(ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java).setup().get()
        val keyboard = activity.findViewById<KeyboardViewLayout>(R.id.keyboardView)
        // keyLabels[0] stands for any key: the theme's textColor is expected on the labels as soon
        // as setup returns, with no extra looper idling.
        assertEquals(Color.RED, keyboard.keyLabels[0].currentTextColor)
    }

    /**
     * Polls up to 5000 ms, idling the main looper every 10 ms, and unlike the shared
     * contentserver.waitFor it asserts at the end, so a timeout fails the test here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Opens the complete screen on a theme with a 4x4 bitmap image and the given lock group, and
     * returns it once its start-up work has run.
     */
    private fun openComplete(lockGroup: DiyLockGroup): DiyThemeCompleteActivity {
        // The unlocked types live in a process-wide object; clearing it stops an unlock left by an
        // earlier test from opening this test's lock.
        prefs.DiyUnlockPrefs.unlockedTypes.clear()
        ObjectCache.objects["key_custom_theme"] = DiyCompleteTheme().apply {
            theme = CustomTheme2()
            // The bitmap is what the save step writes out as background.png.
            imageBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            this.lockGroup = lockGroup
        }
        app.ads.AdHelper.init(ApplicationProvider.getApplicationContext())
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(DiyThemeCompleteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Waits for the screen's save to report its folder name, then returns the path of the file
     * called name inside filesDir/diy_themes/<that name>.
     */
    private fun savedFile(activity: android.app.Activity, name: String): File {
        // The cast is needed because ViewModelProvider takes a ViewModelStoreOwner, which a plain
        // Activity is not; the same factory is used so the screen's own view model instance is
        // returned.
        val saver = ViewModelProvider(activity as androidx.activity.ComponentActivity, ResourceUtils.viewModelFactory(activity))[DiyPartSaveViewModel::class.java]
        waitFor { saver.saveSuccess.value != null }
        return File(saver.getApplication<Application>().filesDir, "diy_themes/${saver.saveSuccess.value}/$name")
    }

    @Test
    fun aThemeWithFreePartsOnlyIsSavedWithItsBackground() {
        // With the background marked LOCK_NONE and no other lock set, the action button saves
        // right away with no unlock dialog.
        val activity = openComplete(DiyLockGroup().apply { setBackgroundLock(Lock(Lock.LOCK_NONE)) })
        activity.findViewById<View>(R.id.btnAction).performClick()
        assertTrue(savedFile(activity, "background.png").isFile)
    }

    @Test
    fun leavingWithAPartStillLockedSavesTheOtherPartsOnThePartSaveScreen() {
        // The font stays locked, so leaving with the back button is expected to open the part-save
        // screen instead of discarding the theme.
        val activity = openComplete(DiyLockGroup().apply { setFontLock(Lock.VIDEO) })
        activity.findViewById<View>(R.id.ivBack).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DiyPartSaveActivity::class.java.name, started.component!!.className)
        // The part-save screen is built from the intent the complete screen started, so it
        // receives the same extras.
        val partSave = Robolectric.buildActivity(DiyPartSaveActivity::class.java, started).setup().get()
        // Saving from this screen writes the parts that are not locked, the background among them,
        // as the check below expects.
        partSave.findViewById<View>(R.id.btnSaveNow).performClick()
        assertTrue(savedFile(partSave, "background.png").isFile)
    }
}
