package holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R

/** A 3D-theme thumbnail (layout item_theme_thumb): its cover, drawn with rounded corners. */
class ThreeDimenViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val imageView: ImageView = view.findViewById(R.id.cover)

    @JvmField
    val cornerRadius: Int = view.resources.getDimensionPixelSize(R.dimen.theme_thumb_corner_radius)

    companion object {
        @JvmField
        val TYPE = 0
    }
}
