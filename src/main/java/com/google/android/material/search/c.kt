package com.google.android.material.search

import android.view.View
import com.quaberia.diy.theme.complete.DiyUnlockDialog
import event.Event

/**
 * Click handler of the DIY unlock dialog. [tag] 1: the "N unlocked" row saves the theme with the
 * parts unlocked so far and closes the dialog.
 */
class c(private val target: Any, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (tag) {
            1 -> {
                val dialog = target as DiyUnlockDialog
                dialog.viewModel.retryEvent.value = Event(true)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
