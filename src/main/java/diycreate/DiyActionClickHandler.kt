package diycreate

import androidx.lifecycle.Observer
import event.Event

/**
 * Hands the maker's page actions to the maker, once each: [ACTION_BACK] back, [ACTION_DIALOG_DISMISSED]
 * a page's dialog closed, [ACTION_HIDE_PREVIEW] close the preview.
 */
class DiyActionClickHandler(private val listener: DiyActionListener) : Observer<Event<Int>> {
    override fun onChanged(value: Event<Int>) {
        when (value.getContentIfNotHandled()) {
            ACTION_BACK -> listener.onNavigateBack()
            ACTION_DIALOG_DISMISSED -> listener.onDialogDismissed()
            ACTION_HIDE_PREVIEW -> listener.hidePreviewIfShown()
        }
    }

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_DIALOG_DISMISSED = 1
        const val ACTION_HIDE_PREVIEW = 2
    }
}
