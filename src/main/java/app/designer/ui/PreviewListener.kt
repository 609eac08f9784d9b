/*
 * Receives preview taps: the tapped letter, or the action's status.
 */
package app.designer.ui

import app.designer.status.ActionStatus

interface PreviewListener {

    fun onLetterClick(letter: ZalleRioPreviewLetter)

    fun onActionClick(status: ActionStatus)
}
