/*
 * Loads a free font into ZalleRioDetailViewModel, checks the first and last of its fontItems, then
 * downloads it. The test waits with idleUntil for status to become APPLY and for ZalleRioManager
 * to hold the font.
 */
package zallerio.viewmodel

import actionstate.ActionStatus
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.designer.ui.ZalleRioPreviewAction
import app.designer.ui.ZalleRioPreviewLetter
import com.bralerix.zallerio.model.ZalleRioResouce
import coolfontstore.ZalleRioManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZalleRioDetailViewModelTest {

    /**
     * Polls for at most 10 s of wall-clock time. Each pass advances the main looper by 100 ms and
     * sleeps 5 ms to give background threads time. On timeout it returns without failing, so the
     * assertions after it report the error.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    @Test
    fun aFreeFontShowsItsLettersAndIsAddedOnceDownloaded() {
        val font = ZalleRioResouce().apply {
            key = "font_1"
            mPreview = "𝕱𝖔𝖓𝖙 1"
        }
        val viewModel = ZalleRioDetailViewModel(ApplicationProvider.getApplicationContext<Application>())
        // The font is both assigned as resource and passed to attachResource before fontItems is
        // awaited.
        viewModel.resource = font
        viewModel.attachResource(font)
        idleUntil { viewModel.fontItems.value != null }

        val items = viewModel.fontItems.value!!
        assertEquals("𝕬𝖆", (items.first() as ZalleRioPreviewLetter).text)
        // This ActionStatus is the app.designer.status one, which the preview action carries. It
        // differs from the imported actionstate.ActionStatus that viewModel.status holds.
        assertEquals(app.designer.status.ActionStatus.NEED_DOWNLOAD, (items.last() as ZalleRioPreviewAction).status)

        viewModel.downloadZalleRio()
        idleUntil { viewModel.status.value == ActionStatus.APPLY }
        assertEquals(ActionStatus.APPLY, viewModel.status.value)
        // The download must also leave the font in the shared ZalleRioManager, not only switch the
        // status.
        assertTrue(ZalleRioManager.getInstance().contains(font))
    }
}
