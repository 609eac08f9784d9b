/*
 * Holds the recommended-theme binding and uses its root as the item view.
 */
package app.theme.recommend

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemRecommendThemeBinding

class RecommendThemeViewHolder(val binding: ItemRecommendThemeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}
