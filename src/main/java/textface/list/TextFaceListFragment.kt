/*
 * Lists text resources of one type from the content server in a single column and opens a detail
 * activity on tap. When the view is created, a coroutine tied to the view's lifecycle fetches the
 * dataset page on the IO dispatcher. It then replaces the adapter's rows on the main thread. The
 * resource type feeds both the fetch and the detail intent, so a subclass that overrides it, as
 * the text art tab does with 2, changes both together.
 */
package textface.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.ContentClient
import app.remote.dataset.DatasetPage
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The text face (kaomoji) tab of the customize store: the content server's text faces by name; a
 * tap opens one's detail screen.
 */
open class TextFaceListFragment : Fragment() {
    /** The resource type listed: 1 text face, 2 text art. */
    protected open val resType = 1
    /**
     * Created with the fragment, so the adapter and its rows outlive a destroyed view, and each
     * new view fetches again.
     */
    private val adapter = ProfileAdapter { openDetail(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view's lifecycle, so the coroutine is cancelled when the view is destroyed
        // and never updates a list that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed request leaves the list empty.
            val profiles = withContext(Dispatchers.IO) {
                try {
                    ContentClient.get<DatasetPage<BritenixProfile>>(
                        "britenix_list/all", mapOf("type" to resType),
                        TypeToken.getParameterized(DatasetPage::class.java, BritenixProfile::class.java).type
                    ).items
                } catch (e: IOException) {
                    // Both this null and a null items list end the coroutine at the elvis return
                    // below, leaving the rows unchanged.
                    null
                }
            } ?: return@launch
            // Clearing first makes a fetch replace the rows rather than append to them.
            adapter.profiles.clear()
            adapter.profiles.addAll(profiles)
            adapter.notifyDataSetChanged()
        }
    }

    private fun openDetail(profile: BritenixProfile) {
        // page_name is forwarded from the arguments and is null when the fragment was made without
        // them.
        startActivity(
            Intent(requireContext(), BritenixDetailActivity::class.java)
                .putExtra("res_key", profile.key)
                .putExtra("res_type", resType)
                .putExtra("page_name", arguments?.getString("page_name"))
        )
    }

    /** One row per resource, named by its title. */
    class ProfileAdapter(private val onClick: (BritenixProfile) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val profiles = ArrayList<BritenixProfile>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).also { it.setPadding(32, 32, 32, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val profile = profiles[position]
            (holder.itemView as TextView).text = profile.title
            // Set on every bind, so a recycled row opens the profile now at its position, not the
            // one it showed before.
            holder.itemView.setOnClickListener { onClick(profile) }
        }

        override fun getItemCount(): Int = profiles.size
    }
}
