/*
 * Handles entry-item clicks for the handler built with 1, and on each click records
 * AdTrackerHolder.tracker with the inherited recorder.
 */
package app.zallerio.board

import app.entry.EntryItemHandler
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel

class FunEntryItemHandler(
) : EntryItemHandler(
    1
) {
    override fun onItemClick(model: EntryModel) {
        recorder.record(AdTrackerHolder.tracker)
    }
}
