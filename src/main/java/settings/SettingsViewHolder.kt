/*
 * Wraps a row's view binding so the adapter can reach its icon and label views.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppSettingsBinding

class SettingsViewHolder(val binding: ItemAppSettingsBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object
}
