/*
 * Shows settings entries in a RecyclerView, each row an icon and a label, and passes taps to a
 * callback. Callers fill the public items list and set onItemClick; getItemCount and
 * onBindViewHolder both read that same list. onCreateViewHolder builds each row's binding by hand,
 * looking up child views by id, and throws if any required one is absent.
 */
package settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ItemAppSettingsBinding
import com.ikeyboard.theme.aesthetic.butterfly.R

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for both getItemCount and onBindViewHolder; the adapter itself never changes
     * it.
     */
    val items = ArrayList<SettingsItem>()
    /**
     * Receives the bound item on a row tap; while null, taps do nothing.
     */
    var onItemClick: ((SettingsItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever returns SettingsViewHolder.
        val vh = holder as SettingsViewHolder
        item?.let {
            // A null drawable clears the icon, so a reused holder drops its earlier icon.
            vh.binding.iconIV.setImageDrawable(it.iconDrawable)
            vh.binding.nameTV.setText(it.iconText)
        }
        // Set again on every bind so the captured item matches the holder's current position;
        // otherwise a reused holder would report its earlier item.
        vh.itemView.setOnClickListener { v -> onItemClick?.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_settings, parent, false)
        // Id of the view checked last, reported when it is missing
        var missingId = R.id.arrowIV
        // Lookups run arrowIV, then iconIV, then nameTV, and missingId is advanced before each, so
        // the thrown message names the first absent view; for example, arrowIV found but iconIV
        // absent names iconIV. arrowIV is only checked, not kept.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.arrowIV) != null) {
            missingId = R.id.iconIV
            val iconIV = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iconIV)
            if (iconIV != null) {
                missingId = R.id.nameTV
                val nameTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.nameTV)
                if (nameTV != null) {
                    // The inflated root must be a RelativeLayout, or this cast throws
                    // ClassCastException.
                    val binding = ItemAppSettingsBinding(view as RelativeLayout, iconIV, nameTV)
                    return SettingsViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
