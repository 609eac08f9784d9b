/*
 * Checks the silent-push reminder with the app reported as a cached background process and every
 * preference cleared. At a local hour of 12, running SilentPushTask posts one notification on an
 * existing channel. That notification opens EntryActivity with from_silent_push, and both counters
 * become 1. Firing the alarm the app scheduled also posts a reminder, and opening it resets the
 * unclicked count to 0. At 23 nothing is posted, and after two unclicked reminders a third run
 * adds nothing.
 */
package app.push

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.bralerix.ui.entry.EntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SilentPushTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These getters read afresh on each access, so every assert sees the current notifications and
     * preferences.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Captured at construction so tearDown can restore the zone that localHour replaces.
     */
    private val zone = TimeZone.getDefault()

    /** Makes the device's local hour [hour] now. */
    private fun localHour(hour: Int) {
        // The offset that moves the current UTC hour to the wanted hour is wrapped into -12..11.
        // Example: wanted 12 at UTC 20 gives floorMod(4, 24) - 12 = -8, so GMT-08:00. Example:
        // wanted 23 at UTC 3 gives floorMod(32, 24) - 12 = -4, so GMT-04:00.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        val offset = Math.floorMod(hour - utcHour + 12, 24) - 12
        // %+03d always prints a sign and two digits, e.g. -8 becomes "-08" and 0 becomes "+00".
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    /**
     * Code that reads process importance sees this package as the only running process, with
     * cached importance.
     */
    private fun appInBackground() {
        val process = ActivityManager.RunningAppProcessInfo(context.packageName, android.os.Process.myPid(), null)
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    @Before
    fun setUp() {
        // Clearing the preferences makes both counters start at 0 in every test.
        prefs.edit().clear().commit()
        appInBackground()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun postsTheReminderWhileTheAppIsAwayInTheDay() {
        localHour(12)
        SilentPush.SilentPushTask(context).run()
        assertEquals(1, notifications.size)
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel(notifications[0].channelId))
        val opens = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(EntryActivity::class.java.name, opens.component?.className)
        assertTrue(opens.getBooleanExtra("from_silent_push", false))
        assertEquals(1, prefs.getInt("sp_push_no_click_count", 0))
        assertEquals(1, prefs.getInt("sp_push_count", 0))
    }

    @Test
    fun theAppSchedulesTheReminderAndOpeningOneStartsTheCountAgain() {
        localHour(12)
        prefs.edit().putInt("sp_push_no_click_count", 1).commit()
        // Instead of running the task directly, this fires the PendingIntent of the alarm the app
        // scheduled, then idles the looper so the work it posts runs.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        alarm!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.size)
        // The preset 1 plus this reminder gives 2.
        assertEquals(2, prefs.getInt("sp_push_no_click_count", 0))

        // Creating EntryActivity from the notification's own intent plays the tap. The -1 default
        // tells a stored 0 apart from a missing value.
        Robolectric.buildActivity(EntryActivity::class.java, shadowOf(notifications[0].contentIntent).savedIntent).create()
        assertEquals(0, prefs.getInt("sp_push_no_click_count", -1))
    }

    @Test
    fun noReminderAtNightOrAfterTwoUnclickedOnes() {
        // At 23 no notification may be posted.
        localHour(23)
        SilentPush.SilentPushTask(context).run()
        assertEquals(0, notifications.size)

        localHour(12)
        SilentPush.SilentPushTask(context).run()
        // Three runs at noon, yet both counters stop at 2. The night run added nothing either.
        SilentPush.SilentPushTask(context).run()
        SilentPush.SilentPushTask(context).run()
        assertEquals(2, prefs.getInt("sp_push_no_click_count", 0))
        assertEquals(2, prefs.getInt("sp_push_count", 0))
    }
}
