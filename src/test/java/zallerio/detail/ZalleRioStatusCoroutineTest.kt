/*
 * Checks the status codes that ZalleRioStatusCoroutine returns, using a real
 * ZalleRioDetailViewModel and the shared ZalleRioManager that was given an applied font and a
 * stored font.
 */
package zallerio.detail

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.zallerio.model.ZalleRioResouce
import com.zalrara.kikaguide.moduleBussiness.Lock
import coolfontstore.ZalleRioManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZalleRioStatusCoroutineTest {

    /** A pack's font: applied 9, added 6, in the manager 7 (then added), free 3, else locked 1. */
    @Test
    fun statusIsAppliedAddedInTheManagerFreeOrLocked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = ZalleRioDetailViewModel(app)
        // Each call makes a new instance, so the applied and stored cases are matched only through
        // their keys.
        fun font(key: String) = ZalleRioResouce().apply {
            this.key = key
            mPreview = "𝕱𝖔𝖓𝖙 $key"
        }
        fun status(font: ZalleRioResouce, lock: Lock?): Int {
            // The view model's ralveTra is replaced before each query, so the lock passed in is
            // the only pack state that changes between calls.
            viewModel.ralveTra = RalveTraItem().apply { this.lock = lock }
            return ZalleRioStatusCoroutine(font, viewModel).getStatus()
        }
        val manager = ZalleRioManager.getInstance()
        manager.apply(app, font("applied"))
        manager.add(font("stored"))

        // This case passes a VIDEO lock and still expects 9, so an applied font outranks the lock.
        assertEquals(9, status(font("applied").apply { isAdded = true }, Lock.VIDEO))
        assertEquals(6, status(font("added").apply { isAdded = true }, Lock.DEFAULT))
        // The same instance is queried twice, so the second call sees what the first changed. The
        // first returns 7 and the second returns 6.
        val stored = font("stored")
        assertEquals(7, status(stored, Lock.VIDEO))
        assertEquals(6, status(stored, Lock.VIDEO))
        assertEquals(3, status(font("free"), Lock.DEFAULT))
        assertEquals(1, status(font("locked"), Lock.VIDEO))
        // A null lock is expected to give the same 1 as a VIDEO lock.
        assertEquals(1, status(font("locked"), null))
    }
}
