package app.entry

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel
import com.bralerix.plugin.track.TrackSpec
import track.EventTracker
import track.TrackUtils

/** Handles a tap on a keyboard entry of [entryType]; [recorder] reports it. */
abstract class EntryItemHandler(val entryType: Int) {
    val recorder = Recorder()

    abstract fun onItemClick(model: EntryModel)

    inner class Recorder {
        fun record(spec: TrackSpec) {
            EventTracker.track(1, "keyboard_entry", "click", TrackUtils.buildExtra(spec).put("entry_type", entryType))
        }
    }
}
