/*
 * Action row item whose mutable status sets the button label.
 */
package app.designer.ui

import app.designer.status.ActionStatus
import com.bralerix.data.model.Item

data class ZalleRioPreviewAction(
    var status: ActionStatus,
) : Item
