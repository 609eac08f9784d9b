package notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentHelper {
    /**
     * An immutable PendingIntent that starts [intent]'s activity, replacing the extras of an
     * earlier one.
     */
    @JvmStatic
    fun create(context: Context, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
