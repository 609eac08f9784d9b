/*
 * Holds one settings row: a numeric type, an optional icon and a label, always view type 1.
 */
package settings

import android.graphics.drawable.Drawable
import com.bralerix.data.model.Multiple

data class SettingsItem(
    val type: Int,
    val iconDrawable: Drawable?,
    val iconText: CharSequence
) : Multiple {
    override fun getViewType() = 1
}
