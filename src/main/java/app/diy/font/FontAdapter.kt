/*
 * Shows font entries as list tiles, each with either a preview image loaded by Glide or sample
 * text drawn in the font's own typeface, plus overlays for the selected and loading flags. These
 * flags live on the items themselves. The caller or selectItem changes them and then asks for the
 * affected rows to be redrawn. Taps are passed to onItemSelected along with the row position.
 */
package app.diy.font

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiyFontViewHolderBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import extensions.hide
import holder.DiyFontImageListener
import holder.DiyFontViewHolder

class FontAdapter(context: Context) : RecyclerView.Adapter<DiyFontViewHolder>() {

    /**
     * The caller fills and changes this list directly, so it must also notify the adapter itself,
     * because getItemCount and binding read the list as it is.
     */
    val items = arrayListOf<DiyFontInfoItem>()
    /**
     * Gets the tapped item and the position it had when its row was bound. It is read at click
     * time, so it can be assigned after rows are bound.
     */
    var onItemSelected: ((DiyFontInfoItem, Int) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    /**
     * Makes selectedIndex the only selected item and clears every loading flag, then redraws the
     * previously selected rows and the new one. For example, with row 1 selected, selectItem(3)
     * redraws rows 1 and 3. An index outside the list only deselects.
     */
    fun selectItem(selectedIndex: Int) {
        val oldIndexList = arrayListOf<Int>()
        val indexList = arrayListOf<Int>()
        for ((index, item) in items.withIndex()) {
            if (item.isSelect) {
                oldIndexList.add(index)
                item.isSelect = false
            }
            if (index == selectedIndex) {
                indexList.add(index)
                item.isSelect = true
            }
            item.isLoading = false
        }
        oldIndexList.forEach { index ->
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
        indexList.forEach { index ->
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiyFontViewHolder {
        val binding = ItemDiyFontViewHolderBinding.inflate(inflater, parent, false)
        return DiyFontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DiyFontViewHolder, position: Int) {
        val item = items[position]

        // load data
        val binding = holder.binding
        val context = binding.root.context
        val fontInfo = item.info
        val font = fontInfo.font

        val thumbUrl = font?.thumbUrl
        // Without a preview image, the text view is drawn in the font's own typeface instead.
        if (thumbUrl.isNullOrEmpty()) {
            binding.ivContent.isInvisible = true
            binding.tvContent.isVisible = true
            binding.tvContent.typeface = fontInfo.createTypeface(context)
        } else {
            binding.tvContent.hide()
            binding.ivContent.isVisible = true
            Glide
                .with(context)
                .load(thumbUrl)
                .placeholder(R.color.diy_item_res_place_holder)
                .error(R.color.diy_item_res_place_holder)
                .listener(DiyFontImageListener(holder))
                .into(binding.ivContent)
        }

        // state
        binding.bgSelected.isVisible = item.isSelect
        binding.ivSelected.isVisible = item.isSelect

        // The loading overlay and progress bar follow isLoading, which the fragment sets while a
        // download runs.
        binding.bgLoading.isVisible = item.isLoading
        binding.loadingBar.isVisible = item.isLoading

        holder.itemView.setOnClickListener { onItemSelected?.invoke(item, position) }
    }

    override fun getItemCount(): Int = items.size

}
