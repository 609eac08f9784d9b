package unlock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper
import event.Event

/**
 * The unlock state that the pages of the wallpaper detail screen share: the page whose unlock
 * button was clicked hands its wallpaper in, and each page acts only on events for its own one.
 */
class UnlockViewModel : ViewModel() {
    private val unlockClickedState = MutableLiveData<Event<Unit>>()
    val unlockClicked: LiveData<Event<Unit>> = unlockClickedState

    /** The unlocked wallpaper is to be applied. */
    val applyClicked = MutableLiveData<Event<Unit>>()

    /** The reward for the wallpaper came in: it is unlocked. */
    val unlockConfirmed = MutableLiveData<Event<Unit>>()

    /** The wallpaper the unlock is for; handing one in counts as a click on its unlock button. */
    var wallpaper: Wallpaper? = null
        set(value) {
            field = value
            unlockClickedState.value = Event(Unit)
        }
}
