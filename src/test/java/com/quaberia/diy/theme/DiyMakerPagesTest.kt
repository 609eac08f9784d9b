/*
 * Tests CreateThemeActivity's tab pages against a ContentServer started for each test on a
 * temporary copy of the data. In the copy, font_2's file path is pointed at missing.ttf so one
 * font download fails. setUp stores the server's URL under ContentClient.SERVER_URL_PREFERENCE so
 * the app's requests reach this port, and tearDown stops the server and deletes the copy. openPage
 * switches the pager to a tab and returns the activity with that tab's list, and tap lays out the
 * list before clicking a position.
 */
package com.quaberia.diy.theme

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.diy.font.FontAdapter
import app.remote.ContentClient
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.crop.ImageCropActivity
import contentserver.ContentServer
import holder.DiyFontViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

/** The DIY maker's tab pages, on a copy of the stand-in server's data. */
@RunWith(RobolectricTestRunner::class)
class DiyMakerPagesTest {
    private val data = Files.createTempDirectory("server-data").toFile()
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        // The copy is edited before the server starts, so font_2's entry already points at the
        // missing file.
        File("stubs/server-data").copyRecursively(data)
        val fonts = File(data, "diy/diy_font.json")
        fonts.writeText(fonts.readText().replace("/files/fonts/font_2.ttf", "/files/fonts/missing.ttf"))
        server = ContentServer(data, 0).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(ContentClient.SERVER_URL_PREFERENCE, "http://localhost:${server.port}/").commit()
    }

    @After
    fun tearDown() {
        server.stop()
        data.deleteRecursively()
    }

    /**
     * Waits for up to 5 seconds, idling the main looper and sleeping 10 ms per round, then asserts
     * so that a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun openPage(page: Int): Pair<CreateThemeActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(CreateThemeActivity::class.java,
            CreateThemeActivity.createIntent(ApplicationProvider.getApplicationContext(), null)).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // here.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$page")!!
        // A page is either a RecyclerView itself or holds one with the id recyclerView.
        val list = fragment.requireView() as? RecyclerView ?: fragment.requireView().findViewById(R.id.recyclerView)
        return activity to list
    }

    private fun tap(list: RecyclerView, position: Int) {
        // Lays the list out at 1000×3000 so the tapped position has a view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun afterAFailedFontDownloadAnotherFontCanStillBePicked() {
        val (activity, list) = openPage(2)
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        // Position 2 is font_2, whose download fails; the wait ends once its row stops loading.
        tap(list, 2)
        waitFor { !(list.adapter as FontAdapter).items[2].isLoading }
        // Picking font_1 after the failure must still set the theme's text font.
        tap(list, 1)
        waitFor { activity.viewModel.customTheme.textFont?.endsWith("font_1.ttf") == true }
    }

    /** A downloaded font's row shows the font's preview picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aDownloadedFontShowsItsPreviewPicture() {
        val (activity, list) = openPage(2)
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        tap(list, 1)
        waitFor { activity.viewModel.customTheme.textFont?.endsWith("font_1.ttf") == true }
        waitFor {
            // Lays the list out again each round so the holder at position 1 shows the latest
            // bind.
            list.layout(0, 0, 1000, 3000)
            (list.findViewHolderForAdapterPosition(1) as DiyFontViewHolder).binding.ivContent.drawable is BitmapDrawable
        }
    }

    @Test
    fun anOwnPhotoIsPickedCroppedAndUsedAsTheBackground() {
        // Grants CAMERA so tapping the photo item does not stop at a permission request.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val (activity, list) = openPage(0)
        tap(list, 0)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // An app drawable, given by its resource URI, is used as the picked photo.
        val photo = Uri.parse("android.resource://${activity.packageName}/${R.drawable.ic_diy_kb_emoji}")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        shadowOf(Looper.getMainLooper()).idle()
        // After the picked photo arrives, the page starts the crop page for a result.
        val cropping = shadowOf(activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropping.intent).setup().get()
        crop.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { crop.isFinishing }
        // Passes the crop page's result intent back to the maker, which then loads the cropped
        // bitmap.
        shadowOf(activity).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        waitFor { activity.viewModel.imageBitmap != null }
        // Using the cropped photo must turn on the theme's custom background.
        assertTrue(activity.viewModel.completeTheme.customBackground)
    }

    @Test
    fun aRemoteEffectIsDownloadedBeforeItIsPutOnTheTheme() {
        val (activity, list) = openPage(3)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        tap(list, 0)
        waitFor { activity.viewModel.customTheme.buttonEffect != null }
        // The effect is saved under button_effect as the hash code of its key followed by ".zip".
        assertTrue(File(activity.filesDir, "button_effect/${"effect_1".hashCode()}.zip").isFile)
    }
}
