package app.push

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallTrackerTest {

    @Test
    fun theFirstStartReadsTheReferrerWhichWithoutThePlayStoreHasNoUtmValues() {
        // The app has just started for this test, with no advertising id stored and no Play Store.
        assertEquals(emptyMap<String, String>(), InstallTracker.referrerParams)
        assertNull(InstallTracker.referrer)
    }
}
