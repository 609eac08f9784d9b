/*
 * Holds the unlock screen's state as LiveData fields, each fed by a MutableLiveData that the
 * methods write through value, so callers must be on the main thread. Plain values such as
 * progress, unlocked, done and message are kept for new observers, while Event-wrapped streams
 * carry one-off signals to the host.
 */
package app.unlock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.BaseAdSlot
import event.Event

class UnlockViewModel : ViewModel() {
    private val progressState = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressState
    val unlockedState = MutableLiveData<Boolean>()
    val unlocked: LiveData<Boolean> = unlockedState
    private val doneState = MutableLiveData<Unit>()
    val done: LiveData<Unit> = doneState
    private val progressEventState = MutableLiveData<Event<Int>>()
    val progressEvent: LiveData<Event<Int>> = progressEventState
    private val downloadEventState = MutableLiveData<Event<Unit>>()
    val downloadEvent: LiveData<Event<Unit>> = downloadEventState
    private val unlockEventState = MutableLiveData<Event<Boolean>>()
    val unlockEvent: LiveData<Event<Boolean>> = unlockEventState
    val errorEventState = MutableLiveData<Event<Boolean>>()
    val errorEvent: LiveData<Event<Boolean>> = errorEventState
    private val messageState = MutableLiveData<String>()
    val message: LiveData<String> = messageState
    var adLoader: BaseAdSlot? = null

    /**
     * Writes only the event stream; the kept progress value is set separately through setProgress.
     */
    fun postProgress(progress: Int) {
        progressEventState.value = Event(progress)
    }


    fun postUnlock(unlock: Boolean) {
        unlockEventState.value = Event(unlock)
    }

    fun postDone() {
        doneState.value = Unit
    }

    fun setProgress(progress: Int) {
        progressState.value = progress
    }

    /**
     * The dialog's unlock button: logged, then the host shows the reward ad or unlocks.
     */
    fun handleUnlockClick() {
        // The fixed "click" message is set before the download event, so active message observers
        // are notified first.
        messageState.value = "click"
        downloadEventState.value = Event(Unit)
    }

    /**
     * The dialog's action after a finished download: the host opens the tryout.
     */
    fun handleActionClick() {
        // Posts true on the error stream, the only writer of it in this class.
        errorEventState.value = Event(true)
    }

    /**
     * Loading ends by showing the unlock button again.
     */
    fun setLoading(loading: Boolean) {
        // Passing true does nothing; only false sets unlocked to true.
        if (!loading) unlockedState.value = true
    }
}
