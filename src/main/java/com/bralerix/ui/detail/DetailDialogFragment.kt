package com.bralerix.ui.detail

import androidx.fragment.app.DialogFragment

/** A detail dialog that tells its listener which option was picked after it closes. */
open class DetailDialogFragment : DialogFragment() {
    @JvmField
    var listener: OnSelectListener? = null

    fun interface OnSelectListener {
        fun onSelected(selection: Int?)
    }

    companion object
}
