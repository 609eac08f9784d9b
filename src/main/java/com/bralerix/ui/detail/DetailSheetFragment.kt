package com.bralerix.ui.detail

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A detail screen shown as a bottom sheet. Its sheet is stretched to the screen height once laid out. */
open class DetailSheetFragment : BottomSheetDialogFragment()
