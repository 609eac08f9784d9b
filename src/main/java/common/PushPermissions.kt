package common

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object PushPermissions {
    /**
     * Whether the user lets this app post notifications (on Android 13 and later this includes
     * the notification permission).
     */
    @JvmStatic
    fun canNotify(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
