/*
 * Keeps a theme row's image binding for the adapter to load thumbnails into.
 */
package app.ralvetra

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RelativeImageBinding

class RalveTraViewHolder(val binding: RelativeImageBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object
}
