/*
 * Shows letter previews and action rows in one RecyclerView. getItemViewType chooses the layout
 * from each item's class, and onCreateViewHolder builds the matching holder with whatever listener
 * is set at that moment. onBindViewHolder then sets the text and click handlers. Callers edit the
 * public items list directly and then notify the adapter.
 */
package app.designer.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.designer.status.ActionStatus
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.Item

@SuppressLint("NotifyDataSetChanged")
class PreviewAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the owner. The adapter itself never calls a notify method, so edits show only
     * after the owner notifies.
     */
    val items = arrayListOf<Item>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var listener: PreviewListener? = null

    /**
     * Anything that is not a ZalleRioPreviewAction, whatever its Item type, gets the letter
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is ZalleRioPreviewAction -> VIEW_TYPE_ACTION
            else -> VIEW_TYPE_LETTER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull and the safe casts mean a missing or mismatched item binds empty text or the
        // ADD label instead of throwing.
        val item = items.getOrNull(position)
        if (holder is LetterViewHolder) {
            val letterItem = item as? ZalleRioPreviewLetter
            holder.binding.tvContent.text = letterItem?.text ?: ""
            holder.binding.root.setOnClickListener {
                if (letterItem != null) {
                    holder.listener?.onLetterClick(letterItem)
                }
            }
        } else if (holder is ActionViewHolder) {
            val actionItem = item as? ZalleRioPreviewAction
            // ADD and ADDED show the same label, yet each still reports its own status when
            // tapped.
            val status = actionItem?.status ?: ActionStatus.ADD
            val context = holder.binding.root.context
            val text = when (status) {
                ActionStatus.ADD -> context.getText(R.string.action_apply_title)
                ActionStatus.LOCKED -> context.getText(R.string.unlock)
                ActionStatus.ADDED -> context.getText(R.string.action_apply_title)
                ActionStatus.DOWNLOADING -> context.getText(R.string.downloading_text)
                ActionStatus.NEED_DOWNLOAD -> context.getText(R.string.download)
            }
            holder.binding.btnAction.text = text
            // The row and the button both report the status read at bind time, so a change to the
            // item's status shows only after a rebind.
            holder.binding.root.setOnClickListener {
                holder.listener?.onActionClick(status)
            }
            holder.binding.btnAction.setOnClickListener {
                holder.listener?.onActionClick(status)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ACTION -> ActionViewHolder.create(inflater, parent, listener)
            else -> LetterViewHolder.create(inflater, parent, listener)
        }
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val VIEW_TYPE_LETTER = 1
        const val VIEW_TYPE_ACTION = 2
    }
}
