package com.quaberia.diy.theme.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Closes a screen of the DIY flow when the flow ends: registered for "action_finish_diy_event"
 * with LocalBroadcastManager.
 */
abstract class DiyFinishReceiver : BroadcastReceiver() {
    abstract fun onFinish()

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_FINISH) {
            onFinish()
        }
    }

    companion object {
        const val ACTION_FINISH = "action_finish_diy_event"
    }
}
