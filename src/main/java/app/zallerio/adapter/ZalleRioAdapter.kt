/*
 * Feeds fonts to a RecyclerView through ListAdapter, so submitList diffs old and new lists with
 * Diff. Each row binds the preview text, and its alpha comes from isAdded.
 */
package app.zallerio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.ItemZalleRioBinding
import app.zallerio.holder.ZalleRioViewHolder
import com.bralerix.zallerio.model.ZalleRioResouce

/**
 * The fonts of the keyboard's cool-font board; fonts not added yet show dimmed. A tap is posted
 * to [itemClick].
 */
class ZalleRioAdapter : ListAdapter<ZalleRioResouce, ZalleRioViewHolder>(Diff) {

    private val clicks = MutableLiveData<ZalleRioResouce>()
    val itemClick: LiveData<ZalleRioResouce> = clicks

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZalleRioViewHolder =
        ZalleRioViewHolder(ItemZalleRioBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ZalleRioViewHolder, position: Int) {
        val resource = getItem(position)
        holder.binding.tvPreview.text = resource.preview
        holder.binding.root.alpha = if (resource.isAdded) 1f else 0.5f
        // The listener is replaced on every bind, so a recycled row posts its current font.
        // Setting value has to happen on the main thread.
        holder.binding.root.setOnClickListener { clicks.value = resource }
    }

    private object Diff : DiffUtil.ItemCallback<ZalleRioResouce>() {
        /**
         * Items match by equals, and contents compare mPreview and isAdded. Toggling isAdded
         * therefore rebinds the row with its new alpha.
         */
        override fun areItemsTheSame(oldItem: ZalleRioResouce, newItem: ZalleRioResouce) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ZalleRioResouce, newItem: ZalleRioResouce) =
            oldItem.mPreview == newItem.mPreview && oldItem.isAdded == newItem.isAdded
    }
}
