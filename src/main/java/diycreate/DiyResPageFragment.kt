/*
 * Shows one kind of DIY resource from the content server as a four-column grid and hands the
 * tapped item to the maker's select listener. onViewCreated loads the kind's sections in the
 * view's lifecycle scope and flattens them into items, which the inner adapter binds as thumbnail
 * cells. A tap runs pick, which records the choice in EntryPoints, builds the item for its kind
 * and then moves the highlight through select. The kind comes from the fragment's arguments, so
 * newInstance (or a "kind" argument) must set it, or the page shows buttons.
 */
package diycreate

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.ContentClient
import app.remote.dataset.DatasetItem
import app.remote.dataset.DatasetRemoteDataSource
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySound
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.applovin.impl.adview.activity.b.ButtonEffectClickListener
import diyselect.DiyItemSelectListener
import download.EffectDownloadManager
import effect.ButtonEffectController
import holder.ButtonEffectViewHolder
import entry.EntryPoints
import kotlinx.coroutines.launch
import java.io.File

/**
 * A button, effect or sound page of the DIY maker: the content server's DIY items of the page's
 * kind ("diy/diy_<kind>") as a grid; a tap picks the item for the maker. An effect goes through
 * the effect click (ButtonEffectClickListener), which downloads its archive first when it has none.
 */
class DiyResPageFragment : Fragment() {
    /**
     * Set by newInstance; a fragment rebuilt from its arguments alone has none, so pick then falls
     * back to the activity if it implements DiyItemSelectListener, and otherwise ignores the tap.
     */
    var listener: DiyItemSelectListener? = null
    private val effectController = ButtonEffectController(this)
    /**
     * Items of all sections in server order; a grid position indexes this list.
     */
    private val items = ArrayList<DatasetItem>()
    /**
     * Position of the highlighted cell, or -1 for none.
     */
    private var selected = -1
    private val adapter = ItemAdapter()

    /**
     * Read from the arguments on each access; without a "kind" argument the page acts as the
     * button page.
     */
    private val kind: String
        get() = requireArguments().getString(KEY_KIND) ?: KIND_BUTTON

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // Four columns, matching the cells that onCreateViewHolder sizes to a quarter of the
            // screen width.
            layoutManager = GridLayoutManager(inflater.context, 4)
            adapter = this@DiyResPageFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Null sections count as empty, so the grid is then cleared.
            val sections = DatasetRemoteDataSource.getDiyResource("diy_$kind", 0).sections.orEmpty()
            // The fragment outlives its view, so the list is replaced rather than appended when
            // the view is made again.
            items.clear()
            sections.forEach { items.addAll(it.items.orEmpty()) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Server paths are resolved against the content server's base address; a null or empty path
     * gives null, and the cell then shows the placeholder colour.
     */
    private fun url(path: String?): String? =
        if (path.isNullOrEmpty()) null else ContentClient.baseUrl().resolve(path)?.toString()

    private fun pick(holder: RecyclerView.ViewHolder) {
        val listener = listener ?: (activity as? DiyItemSelectListener) ?: return
        val position = holder.bindingAdapterPosition
        val item = items[position]
        // The DIY content's resource URL takes precedence over the item's download URL.
        val resourceUrl = url(item.diyContent?.resourceURL ?: item.downloadUrl)
        val name = item.key ?: ""
        EntryPoints.clickedItems.add(name)
        EntryPoints.changeCount++
        when (kind) {
            KIND_BUTTON -> {
                EntryPoints.buttonName = name
                listener.onButtonItemSelected(DiyButtonItem(ButtonInfo(name, false), url(item.thumbUrl), item.lock))
            }
            KIND_EFFECT -> {
                EntryPoints.effectName = name
                // The id is the key's hash code, so the same key always maps to the same
                // "<id>.zip" in EffectDownloadManager's folder; if that file exists it becomes
                // localPath, else status is set to 1.
                val effect = ButtonEffectItem(name.hashCode(), 1, resourceUrl, item.lock).apply {
                    val file = EffectDownloadManager.getInstance().getFile("$id.zip")
                    if (file.exists()) localPath = file.absolutePath else status = 1
                }
                // Effects do not call the listener here; the click listener gets the item and the
                // cell's holder, a ButtonEffectViewHolder on this page.
                ButtonEffectClickListener(effectController, effect, holder, 1).onClick(holder.itemView)
            }
            else -> {
                EntryPoints.soundName = name
                // Only the target path is built here: files/diy_sounds/<name>.zip.
                val file = File(File(requireContext().filesDir, "diy_sounds"), "$name.zip")
                listener.onSoundItemSelected(DiySoundItem(DiySound(name, item.title, resourceUrl, file), item.lock ?: com.zalrara.kikaguide.moduleBussiness.Lock.DEFAULT))
            }
        }
        // Recorded as "<kind>_<name>", for example "sound_rain".
        EntryPoints.selectedResources.add("${kind}_$name")
        select(position)
    }

    /**
     * Rebinds only the old and the new cell, so the highlight moves without reloading the grid.
     */
    private fun select(position: Int) {
        val old = selected
        selected = position
        if (old >= 0) adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // For a 1080 px wide screen a cell is 270 px square with 270 / 16 = 16 px padding.
            val size = parent.resources.displayMetrics.widthPixels / 4
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(size / 16, size / 16, size / 16, size / 16)
            }
            return if (kind == KIND_EFFECT) ButtonEffectViewHolder(image) else object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.setBackgroundColor(if (position == selected) Color.parseColor("#FF1565C0") else Color.TRANSPARENT)
            Glide.with(image).load(url(items[position].thumbUrl))
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .into(image)
            // The holder is captured rather than the position, so pick reads the holder's current
            // position when the tap happens.
            image.setOnClickListener { pick(holder) }
        }
    }

    companion object {
        private const val KEY_KIND = "kind"
        const val KIND_BUTTON = "button"
        const val KIND_EFFECT = "effect"
        const val KIND_SOUND = "sound"

        fun newInstance(kind: String, listener: DiyItemSelectListener) = DiyResPageFragment().apply {
            arguments = Bundle().apply { putString(KEY_KIND, kind) }
            this.listener = listener
        }
    }
}
