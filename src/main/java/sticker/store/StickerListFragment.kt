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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = GridLayoutManager(inflater.context, 2)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun newInstance(groupKey: String?, pageName: String) = StickerListFragment().apply {
            arguments = bundleOf("group_key" to groupKey, "page_name" to pageName)
        }
    }
}
