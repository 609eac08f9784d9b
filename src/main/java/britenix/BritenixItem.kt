package britenix

import com.bralerix.data.model.Item
import com.bralerix.ui.britenix.data.BritenixContent

/** One text of a kaomoji / text-art / quote resource in its detail list. */
data class BritenixItem(val britenix: BritenixContent) : Item
