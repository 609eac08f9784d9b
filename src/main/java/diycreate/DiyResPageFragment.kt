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
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySound
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import diyselect.DiyItemSelectListener
import entry.EntryPoints
import kotlinx.coroutines.launch
import java.io.File

/**
 * A tab page of the DIY maker other than the font page: the content server's DIY items of the
 * page's kind ("diy/diy_<kind>") as a grid; a tap picks the item for the maker.
 */
class DiyResPageFragment : Fragment() {
    var listener: DiyItemSelectListener? = null

    /** The opening theme's background, offered before the server's backgrounds. */
    var currentThemeItem: BackgroundCurrentThemeItem? = null
    private val items = ArrayList<DatasetItem>()
    private var selected = -1
    private val adapter = ItemAdapter()

    private val kind: String
        get() = requireArguments().getString(KEY_KIND) ?: KIND_BACKGROUND

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, 4)
            adapter = this@DiyResPageFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            val sections = DatasetRemoteDataSource.getDiyResource("diy_$kind", 0).sections.orEmpty()
            items.clear()
            sections.forEach { items.addAll(it.items.orEmpty()) }
            adapter.notifyDataSetChanged()
        }
    }

    private fun url(path: String?): String? =
        if (path.isNullOrEmpty()) null else ContentClient.baseUrl().resolve(path)?.toString()

    /** 1 when the opening theme's background comes first on this page. */
    private val offset: Int
        get() = if (kind == KIND_BACKGROUND && currentThemeItem != null) 1 else 0

    private fun pick(position: Int) {
        val listener = listener ?: (activity as? DiyItemSelectListener) ?: return
        if (position < offset) {
            currentThemeItem?.let { EntryPoints.backgroundName = it.name }
            listener.onBgItemSelected(DiyBgSelectItem(null, null, false, null, false, true))
            select(position)
            return
        }
        val item = items[position - offset]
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
                listener.onButtonEffectSelected(ButtonEffectItem(name.hashCode(), 1, resourceUrl, item.lock))
            }
            KIND_SOUND -> {
                EntryPoints.soundName = name
                val file = File(File(requireContext().filesDir, "diy_sounds"), "$name.zip")
                listener.onSoundItemSelected(DiySoundItem(DiySound(name, item.title, resourceUrl, file), item.lock ?: com.zalrara.kikaguide.moduleBussiness.Lock.DEFAULT))
            }
            else -> {
                EntryPoints.backgroundName = name
                listener.onBgItemSelected(DiyBgSelectItem(null, resourceUrl, true, item.lock, false, false))
            }
        }
        EntryPoints.selectedResources.add("${kind}_$name")
        select(position)
    }

    private fun select(position: Int) {
        val old = selected
        selected = position
        if (old >= 0) adapter.notifyItemChanged(old)
        adapter.notifyItemChanged(position)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size + offset

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = parent.resources.displayMetrics.widthPixels / 4
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size)
                scaleType = ImageView.ScaleType.CENTER_CROP
                setPadding(size / 16, size / 16, size / 16, size / 16)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            image.setBackgroundColor(if (position == selected) Color.parseColor("#FF1565C0") else Color.TRANSPARENT)
            val current = currentThemeItem
            if (position < offset && current != null) {
                image.setImageDrawable(current.drawable)
                image.setOnClickListener { pick(holder.bindingAdapterPosition) }
                return
            }
            Glide.with(image).load(url(items[position - offset].thumbUrl))
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .into(image)
            image.setOnClickListener { pick(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        private const val KEY_KIND = "kind"
        const val KIND_BACKGROUND = "background"
        const val KIND_BUTTON = "button"
        const val KIND_EFFECT = "effect"
        const val KIND_SOUND = "sound"

        fun newInstance(kind: String, listener: DiyItemSelectListener) = DiyResPageFragment().apply {
            arguments = Bundle().apply { putString(KEY_KIND, kind) }
            this.listener = listener
        }
    }
}
