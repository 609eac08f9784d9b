package app.designer.ui

import actionstate.ActionStatus
import com.bralerix.data.model.Item

/**
 * The action row under a cool font's letter grid; the detail screen updates its status as the
 * font is unlocked, downloaded and applied.
 */
data class ActionItem2(
    var status: ActionStatus,
) : Item
