/*
 * A no-argument callback that starts the detail view model's download with the activity's
 * application context.
 */
package app.brirodex

import com.bralerix.ui.themes.group.detail.RalveTraDetailActivity

class RalveTraResumeAction(
    private val activity: RalveTraDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.detailViewModel.download(activity.applicationContext)
    }
}
