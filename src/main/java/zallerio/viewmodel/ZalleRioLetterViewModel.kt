/*
 * Holds download status and progress for a ZalleRioResouce on a letter screen. It runs the same
 * timed download as the detail view model: the status becomes DOWNLOADING, progress rises in three
 * random steps and then jumps to 100, and the resource is marked added, registered with
 * ZalleRioManager and set to APPLY. The resource must be assigned before downloadZalleRio or
 * onUnlockSheetShown runs, or they do nothing.
 */
package zallerio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralerix.zallerio.model.ZalleRioResouce
import coolfontstore.ZalleRioManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import actionstate.ActionStatus
import event.Event

class ZalleRioLetterViewModel(application: Application) : AndroidViewModel(application) {

    val status = MutableLiveData<ActionStatus>()

    val statusAlias: LiveData<ActionStatus>
        get() = status

    val progress = MutableLiveData(0)

    val progressAlias: LiveData<Int>
        get() = progress

    val event = MutableLiveData<Event<Unit>>()

    /**
     * The inferred type is MutableLiveData, so observers can write to it too.
     */
    val eventAlias
        get() = event

    var resource: ZalleRioResouce? = null

    fun downloadZalleRio() {
        val zalleRioResouce = resource ?: return
        viewModelScope.launch {
            status.value = ActionStatus.DOWNLOADING
            var base = 0
            repeat(3) {
                delay(600)
                // Each step rises by at most 33, for example 0 to 25 to 50 to 80, before the final
                // 100.
                progress.value = (base..base + 33).random()
                base = progress.value!!
            }
            progress.value = 100
            zalleRioResouce.isAdded = true
            ZalleRioManager.getInstance().add(zalleRioResouce)
            status.value = ActionStatus.APPLY
        }
    }

    /** The add sheet of a free font opens in its downloading state, so the download starts with it. */
    fun onUnlockSheetShown() = downloadZalleRio()

}
