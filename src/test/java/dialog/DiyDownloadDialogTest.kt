/*
 * Checks that "set as wallpaper" in DiyDownloadDialog takes the content's full image. The local
 * content server serves stubs/server-data, and the Wallpaper is built so that only its full-image
 * URL answers. The dialog is shown in a bare FragmentActivity with its arguments in a bundle, and
 * after the tap the test polls the shadow WallpaperManager until a system bitmap appears.
 */
package dialog

import android.app.WallpaperManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.wallpaper.Wallpaper
import com.ikeyboard.theme.aesthetic.butterfly.R
import contentserver.ContentServer
import contentserver.waitFor
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiyDownloadDialogTest {

    @Test
    fun setAsWallpaperUsesTheFullImageOfTheContent() {
        val server = ContentServer(File("stubs/server-data"), 0).start()
        // The try/finally stops the server even when an assertion or the wait fails.
        try {
            val host = "http://localhost:${server.port}"
            // The thumbnail address answers nothing: only the full image can be set.
            val wallpaper = Wallpaper("hot_1", "Blue", "$host/files/images/missing.png", 0, WallContent("$host/files/wallpapers/wallpaper_1.png"))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // The dialog reads the wallpaper and page name from its arguments under these keys.
            val dialog = DiyDownloadDialog().apply { arguments = bundleOf("wallpaper" to wallpaper, "page_name" to "wallpaper_page") }
            // showNow commits at once, so requireView below already has the dialog's layout.
            dialog.showNow(activity.supportFragmentManager, "set_as")
            dialog.requireView().findViewById<View>(R.id.setAsWallpaperTV).performClick()
            val wallpapers = activity.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager
            // The wallpaper is set after a download, so the test waits up to 5000 ms; this waitFor
            // returns without failing on timeout, which is why the next line asserts.
            waitFor(5_000) { shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
            assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM))
        } finally {
            server.stop()
        }
    }
}
