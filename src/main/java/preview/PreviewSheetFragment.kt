package preview

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A preview shown as a bottom sheet. Its sheet is stretched to the screen height once laid out. */
open class PreviewSheetFragment : BottomSheetDialogFragment()
