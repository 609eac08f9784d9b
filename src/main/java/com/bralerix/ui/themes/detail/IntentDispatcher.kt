/*
 * Forwards the activity's intent, if it is not null, and its keyboard flag to the detail view
 * model.
 */
package com.bralerix.ui.themes.detail

class IntentDispatcher(private val activity: ThemeDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.intent?.let {
            activity.detailViewModel.handleIntent(it, activity.isKeyboardType)
        }
    }
}
