package viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.TitleItem
import com.ikeyboard.theme.aesthetic.butterfly.R

/** A section title row. */
class TitleViewHolder(private val titleView: TextView) : RecyclerView.ViewHolder(titleView) {

    fun bind(item: TitleItem) {
        titleView.text = item.title
    }

    companion object {
        fun create(parent: ViewGroup): TitleViewHolder =
            TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.title_item, parent, false) as TextView)
    }
}
