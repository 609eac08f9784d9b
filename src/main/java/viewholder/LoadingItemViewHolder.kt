package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.aesthetic.butterfly.R

/** The row at the end of a list while its next page loads. */
class LoadingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setLoading(loading: Boolean) {
        itemView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        fun create(parent: ViewGroup): LoadingItemViewHolder =
            LoadingItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.loading_item, parent, false))
    }
}
