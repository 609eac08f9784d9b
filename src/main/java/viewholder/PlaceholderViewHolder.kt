package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R

/** Keeps a native ad's place in a list until the ad is loaded. */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder =
            PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.ad_placeholder_item, parent, false))
    }
}
