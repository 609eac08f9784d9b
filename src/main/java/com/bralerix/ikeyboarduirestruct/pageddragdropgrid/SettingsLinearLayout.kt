package com.bralerix.ikeyboarduirestruct.pageddragdropgrid

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row that holds one page of the keyboard's menu items. */
class SettingsLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
