package com.applovin.impl.clicklisteners.detail

import android.view.View
import com.quaberia.diy.theme.complete.DiyUnlockDialog
import track.EventTracker

/**
 * Click handler of the DIY unlock dialog. [tag] 3: apply, once every part is unlocked: posts the
 * result, reports it and closes the dialog (allowing state loss, as after the host saved state).
 */
class DiyUnlockApplyClickListener(private val target: Any, private val tag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (tag) {
            3 -> {
                val dialog = target as DiyUnlockDialog
                val viewModel = dialog.viewModel
                viewModel.resultEvent.value = Unit
                EventTracker.report("diy_unlock", "apply", mapOf("unlocked" to viewModel.unlockedIds.size.toString()))
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
