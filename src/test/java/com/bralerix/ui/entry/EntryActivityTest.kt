package com.bralerix.ui.entry

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@Ignore("AppCompat activities need the pom to exclude androidx.collection:collection-ktx from fragment-ktx (its old ArraySetKt hides collection-jvm's); passes with that exclusion")
@RunWith(RobolectricTestRunner::class)
class EntryActivityTest {

    @Test
    fun theLauncherShowsTheSplashAdThenOpensTheWrappedScreen() {
        val target = Intent().setClassName("com.ikeyboard.theme.aesthetic.butterfly", "com.bralerix.ui.PartnerWebPageActivity")
        val launcher = EntryActivity.wrapIntent(org.robolectric.RuntimeEnvironment.getApplication(), target)
        val activity = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))

        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.bralerix.ui.PartnerWebPageActivity", next.component?.className)
    }
}
