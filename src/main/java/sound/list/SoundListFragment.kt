/*
 * Shows keyboard sounds and native ad rows in a RecyclerView built in code, with no layout file.
 * The fragment's view model feeds the adapter through its itemsData LiveData: each emission
 * replaces the adapter's whole list and redraws it, and loadSounds is asked for the items once the
 * view exists. Sound rows open the sound's detail activity, and ad rows get a feed ad attached at
 * bind time.
 */
package sound.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.FeedNabEvent
import app.sound.viewmodel.SoundListViewModel
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.sound.model.SoundItem
import com.bralerix.sound.ui.SoundDetailActivity

/**
 * The sound tab of the customize store: local and server keyboard sounds, with the feed's native
 * ads between them.
 */
class SoundListFragment : Fragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it and its loaded items outlive a
     * recreated view.
     */
    private val viewModel: SoundListViewModel by viewModels()
    /**
     * The adapter belongs to the fragment, not to its view, so a recreated RecyclerView is handed
     * the same adapter and list.
     */
    private val adapter = SoundAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // recreated views don't stack observers; a null list becomes an empty one.
        viewModel.itemsData.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
        // Called after the observer is registered, once per created view.
        viewModel.loadSounds()
    }

    /** A row per sound, named; a native ad row holds the feed ad. */
    class SoundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<Item>()

        /**
         * Only NativeAdItem rows get the ad type; every other item, SoundItem or not, gets the
         * sound row.
         */
        override fun getItemViewType(position: Int): Int = if (items[position] is NativeAdItem) TYPE_AD else TYPE_SOUND

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Ad rows are empty FrameLayouts for the feed ad to be attached into; sound rows are
            // padded TextViews.
            val view = if (viewType == TYPE_AD) FrameLayout(parent.context) else TextView(parent.context).also { it.setPadding(32, 32, 32, 32) }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // An item that is neither a SoundItem nor a NativeAdItem is left unbound.
            when (val item = items[position]) {
                is SoundItem -> {
                    (holder.itemView as TextView).text = item.sound?.name
                    // A row opens the sound's detail page.
                    holder.itemView.setOnClickListener {
                        it.context.startActivity(Intent(it.context, SoundDetailActivity::class.java).putExtra("key_sound", item.sound))
                    }
                }
                is NativeAdItem -> FeedNabEvent.attachAd(holder.itemView as FrameLayout, null)
            }
        }

        override fun getItemCount(): Int = items.size

        private companion object {
            const val TYPE_SOUND = 0
            const val TYPE_AD = 1
        }
    }
}
