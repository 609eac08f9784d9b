package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingItemBinding

/**
 * The footer row of a paged list: its spinner shows while the next page loads.
 */
class LoadingItemViewHolder(val binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setLoading(loading: Boolean) {
        binding.root.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): LoadingItemViewHolder =
            LoadingItemViewHolder(LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
