/*
 * Checks the scale and pivot ZoomPageTransformer gives a 200x100 page at three positions. Half a
 * page to the left gives scale 0.85 with pivotX 150, half to the right gives 0.85 with pivotX 50,
 * and two pages to the left gives 0.7 with pivotX 200.
 */
package pager

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoomPageTransformerTest {

    /**
     * Laid out at 200x100 so the pivots can be checked in pixels.
     */
    private fun page() = View(ApplicationProvider.getApplicationContext()).apply { layout(0, 0, 200, 100) }

    @Test
    fun pagesShrinkTowardsTheEdgeTheyLeaveBy() {
        val transformer = ZoomPageTransformer()
        val leaving = page().also { transformer.transformPage(it, -0.5f) }
        assertEquals(0.85f, leaving.scaleX, 0.001f)
        assertEquals(150f, leaving.pivotX, 0.001f)

        val entering = page().also { transformer.transformPage(it, 0.5f) }
        assertEquals(0.85f, entering.scaleY, 0.001f)
        assertEquals(50f, entering.pivotX, 0.001f)

        val offScreen = page().also { transformer.transformPage(it, -2f) }
        assertEquals(0.7f, offScreen.scaleX, 0.001f)
        assertEquals(200f, offScreen.pivotX, 0.001f)
    }
}
