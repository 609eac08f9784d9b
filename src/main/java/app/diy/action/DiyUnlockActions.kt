package app.diy.action

import android.view.View
import androidx.lifecycle.Observer
import com.quaberia.diy.theme.complete.DiyUnlockDialog
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import event.Event
import unlock.UnlockItemAdapter

internal fun DiyUnlockDialog.unlockAdapter(): UnlockItemAdapter? =
    get_binding()?.recyclerList?.adapter as? UnlockItemAdapter

/** A picked part starts loading its reward ad through the activity. */
class UnlockItemSelectListener(private val dialog: DiyUnlockDialog) {
    fun onItemSelected(item: DiyUnlockItem) {
        val viewModel = dialog.viewModel
        item.hasLoading = true
        viewModel.unlockItems.value = viewModel.unlockItems.value
        viewModel.itemEvent.value = Event(item)
    }
}

/** The list of parts changed: show it and the dialog's state. */
class UnlockListUpdateAction(private val dialog: DiyUnlockDialog) : Observer<List<DiyUnlockItem>> {
    override fun onChanged(value: List<DiyUnlockItem>) {
        dialog.unlockAdapter()?.submit(value)
        dialog.updateUi()
    }
}

/** The save started (true): lock the rest and show the progress; else show the state again. */
class RefreshUnlockAction(private val dialog: DiyUnlockDialog) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) dialog.resetUnlockState() else dialog.updateUi()
    }
}

/** The save failed (the title is shown again): back to the unlock state. */
class SaveErrorToastAction(private val dialog: DiyUnlockDialog) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) dialog.updateUi()
    }
}

/** A result arrived: the apply button shows. */
class ShowApplyButtonAction(private val dialog: DiyUnlockDialog) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        dialog.get_binding()?.btnApply?.visibility = View.VISIBLE
    }
}

/** The save's progress in percent. */
class ProDownloadProgressAction(private val dialog: DiyUnlockDialog) : Observer<Int> {
    override fun onChanged(value: Int) {
        dialog.get_binding()?.proDownload?.progressText?.text = "$value%"
    }
}

/** The parts of one type start loading their ad. */
class UpdateLoadingItemsAction(private val dialog: DiyUnlockDialog) : (Int) -> Unit {
    override fun invoke(type: Int) {
        dialog.viewModel.unlockItems.value?.forEach {
            if (it.type == type) it.hasLoading = true
        }
        dialog.unlockAdapter()?.notifyDataSetChanged()
    }
}

/** A part's ad ended (type, unlocked): show the rows and the state again. */
class UpdateUnlockedItemsAction(private val dialog: DiyUnlockDialog) : (Pair<Int, Boolean>) -> Unit {
    override fun invoke(result: Pair<Int, Boolean>) {
        dialog.unlockAdapter()?.notifyDataSetChanged()
        dialog.updateUi()
    }
}
