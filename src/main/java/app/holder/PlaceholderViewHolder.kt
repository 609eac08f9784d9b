package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * An empty row for items a list has no view for.
 */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): PlaceholderViewHolder = PlaceholderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.ad_placeholder_item, parent, false)
        )
    }
}
