/*
 * Follows the puzzle wallpaper flow from the wallpaper home banner to setting the result. A remote
 * value turns on the banner, and the banner starts PuzzleWallpaperActivity. A touch on the maker
 * view asks for a photo, and saving starts PuzzleWallpaperResultActivity with the saved file. Each
 * step takes its intent from the previous activity's shadow and builds the next activity from it.
 * The finally block empties the server values and the RemoteConfig cache, so the banner value does
 * not reach other tests.
 */
package com.bralerix.ui.puzzle.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.cache.RemoteConfig
import app.wallpaper.home.WallpaperHomeFragment
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity
import contentserver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PuzzleWallpaperActivityTest {

    @Test
    fun theBannerOpensTheMakerWhosePictureIsSavedAndOfferedAsWallpaper() {
        // The banner value is set before the cache is cleared and fetch runs, so fetch loads it
        // fresh; the idle lets the fetched values arrive.
        c9.d_2.setServerValues(mapOf("puzzle_banner" to "http://localhost/banner.mp4"))
        RemoteConfig.cache.clear()
        try {
            RemoteConfig.fetch()
            shadowOf(Looper.getMainLooper()).idle()
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val home = WallpaperHomeFragment()
            // commitNow attaches the fragment at once, so its binding exists for the click.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
            home.binding!!.cvBanner.performClick()
            val makerIntent = shadowOf(host).nextStartedActivity
            assertEquals(PuzzleWallpaperActivity::class.java.name, makerIntent.component!!.className)

            val maker = Robolectric.buildActivity(PuzzleWallpaperActivity::class.java, makerIntent).setup().get()
            val view = maker.binding.photoMakerView
            // The maker view is laid out and touched only after loading ends.
            waitFor(5_000) { maker.viewModel.loadingLiveData.value == false }
            view.measure(0, 0)
            // A 900×1500 layout gives the view its size; the touch at x 450 is its horizontal
            // centre, near the top at y 100.
            view.layout(0, 0, 900, 1500)
            val time = SystemClock.uptimeMillis()
            // A single ACTION_UP whose down time equals its event time is enough to start the
            // photo picker.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 450f, 100f, 0))
            val picker = shadowOf(maker).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, picker.action)

            val photo = File(maker.cacheDir, "photo.png")
            // The picked photo is a 60×40 PNG written to the cache dir and returned as a file URI.
            photo.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(maker).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            // The image replacement ends later, so the test polls imageReplaced before reading the
            // first layer's bitmap.
            waitFor(5_000) { view.selectedLayer?.imageReplaced == true }
            assertNotNull(view.record!!.layers[0].bitmap)

            // textView is the save action; the saved URI appears in savedUriLiveData, and the
            // result page starts with it under key_make_result_uri.
            maker.binding.textView.performClick()
            waitFor(5_000) { maker.viewModel.savedUriLiveData.value != null }
            val resultIntent = shadowOf(maker).nextStartedActivity
            assertEquals(PuzzleWallpaperResultActivity::class.java.name, resultIntent.component!!.className)
            // The saved file sits at a fixed path under filesDir and must not be empty.
            val saved = File(maker.filesDir, "puzzle/wallpaper/wallpaper.png")
            @Suppress("DEPRECATION")
            assertEquals(Uri.fromFile(saved), resultIntent.getParcelableExtra<Uri>("key_make_result_uri"))
            assertTrue(saved.length() > 0)

            val result = Robolectric.buildActivity(PuzzleWallpaperResultActivity::class.java, resultIntent).setup().get()
            // The result page's textView opens the fragment tagged "SetWallpaper".
            result.binding!!.textView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertNotNull(result.supportFragmentManager.findFragmentByTag("SetWallpaper"))
        } finally {
            c9.d_2.setServerValues(emptyMap())
            RemoteConfig.cache.clear()
        }
    }
}
