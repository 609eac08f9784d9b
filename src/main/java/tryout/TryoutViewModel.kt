package tryout

import androidx.lifecycle.ViewModel

/**
 * State of the keyboard tryout screen that lives as long as the screen's view model.
 */
class TryoutViewModel : ViewModel() {
    /** Set once the tryout intent's extras have been read, so they are read only once. */
    @JvmField
    var extrasHandled = false
}
