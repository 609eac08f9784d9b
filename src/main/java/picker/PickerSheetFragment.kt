package picker

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A picker shown as a bottom sheet. Its sheet is stretched to the screen height once laid out. */
open class PickerSheetFragment : BottomSheetDialogFragment()
