package sticker.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.model.Sticker2
import com.bralerix.model.app.ResultData
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.request.RequestManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The sticker tab of the customize store: the content server's first page of sticker packs, in a
 * grid of two columns.
 */
class StickerListFragment : Fragment() {
    private val adapter = GroupAdapter()

    /** Tells the grid which cells span a whole row (see [FullWidthSpanLookup]). */
    @JvmField
    val adapterHelper = adapter

    @JvmField
    var layoutManager: GridLayoutManager? = null

    /** The list's own view that makes way for the ad cover; this list has none, so it stays null. */
    @JvmField
    var adCoverView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            layoutManager = GridLayoutManager(inflater.context, 2).apply { spanSizeLookup = FullWidthSpanLookup(this@StickerListFragment) }
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AdCoverManager.register(viewLifecycleOwner, AdCoverVisibilityCallback(this))
        RequestManager.getInstance().stickerApi.fetchStickerGroups(0, PAGE_SIZE)
            .enqueue(object : Callback<ResultData<Sticker2.Stickers>> {
                override fun onResponse(call: Call<ResultData<Sticker2.Stickers>>, response: Response<ResultData<Sticker2.Stickers>>) {
                    // A failed or empty answer leaves the grid as it is.
                    val groups = response.body()?.data?.stickers ?: return
                    adapter.groups.clear()
                    adapter.groups.addAll(groups)
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(call: Call<ResultData<Sticker2.Stickers>>, throwable: Throwable) {
                }
            })
    }

    /** One cell per sticker pack, named by its key. */
    class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val groups = ArrayList<Sticker2.StickerGroup>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).also { it.setPadding(24, 24, 24, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = groups[position].key
        }

        override fun getItemCount(): Int = groups.size

        /** The item at a position: its view type in the upper 32 bits (0, a pack cell), its index below. */
        fun resolveItem(position: Int): Long = position.toLong()
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance(groupKey: String?, pageName: String) = StickerListFragment().apply {
            arguments = bundleOf("group_key" to groupKey, "page_name" to pageName)
        }
    }
}
