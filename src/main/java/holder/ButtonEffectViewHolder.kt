package holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the DIY button-effect list. */
class ButtonEffectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
