/*
 * Builds the cool-font list from one shared items list. getItemViewType maps each entry to a font,
 * ad or loading layout, and onBindViewHolder fills the row using the same type check. Ad rows
 * depend on the adVisible flag; setAdVisible flips it and then rebinds everything, so each ad row
 * recomputes its visibility.
 */
package fontadapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.functional.OnItemActionListener
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.ikeyboard.theme.aesthetic.butterfly.R

/**
 * The cool-font list: a row per font, native ads between them and a loading row at the end. A
 * font row's click is posted to [itemClicks]; an ad row that has no ad yet asks [listener] for
 * one with its position.
 */
class CoolFontAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<Item>()
    var listener: OnItemActionListener? = null

    private val inflater = LayoutInflater.from(context)
    private val clicks = MutableLiveData<ZalleRioResourceItem>()
    val itemClicks: LiveData<ZalleRioResourceItem> = clicks

    /**
     * Starts true, so ad rows that hold an ad show until setAdVisible(false).
     */
    private var adVisible = true

    /**
     * Anything that is not an ad or loading item counts as a font row; onBindViewHolder only fills
     * it when it is a ZalleRioResourceItem.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is NativeAdItem -> TYPE_AD
        is LoadingViewItem -> TYPE_LOADING
        else -> TYPE_FONT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_AD -> Holder(inflater.inflate(R.layout.item_cool_font_ad, parent, false))
        TYPE_LOADING -> Holder(inflater.inflate(R.layout.item_cool_font_loading, parent, false))
        else -> Holder(inflater.inflate(R.layout.item_cool_font, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is NativeAdItem -> {
                val container = view as ViewGroup
                val ad = item.ad
                if (ad == null) {
                    // Runs on every bind of an empty ad row, so scrolling it back into view asks
                    // again; the row stays gone until the ad arrives and the row is rebound.
                    listener?.onAction(position)
                } else {
                    ad.attachTo(container)
                }
                // Shown only when both conditions hold: for example, adVisible true with no ad yet
                // still gives GONE.
                container.visibility = if (adVisible && ad != null) View.VISIBLE else View.GONE
            }
            is LoadingViewItem -> Unit
            is ZalleRioResourceItem -> {
                view.findViewById<TextView>(R.id.tvPreview).text = item.resource.preview
                view.findViewById<TextView>(R.id.tvAdd).setText(
                    if (item.resource.isAdded) R.string.coolfont_added else R.string.coolfont_add
                )
                // Each bind sets a fresh listener, so a recycled view posts the item bound at this
                // position, not the one it held before.
                view.setOnClickListener { clicks.value = item }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /** Reloads the ads already in the list. */
    fun refreshAds() {
        items.forEach { (it as? NativeAdItem)?.ad?.refresh() }
    }

    /** Shows or hides the ad rows, as when a full-screen ad covers the page. */
    @SuppressLint("NotifyDataSetChanged")
    fun setAdVisible(visible: Boolean) {
        if (adVisible == visible) return
        adVisible = visible
        // Rebinds every row, fonts included, so each ad row's visibility is recomputed from the
        // new flag.
        notifyDataSetChanged()
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_FONT = 0
        const val TYPE_AD = 1
        const val TYPE_LOADING = 2
    }
}
