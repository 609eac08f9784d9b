/*
 * Lists the user's own themes by taking a filtered copy from the shared ThemeManager into the
 * local themes list, which the adapter reads by position. setupViews installs the list, registers
 * this fragment as a listener and then asks the manager to reload. Each onThemeChanged call
 * refills the list and toggles the empty note. onDestroyView unregisters the fragment.
 */
package mine

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MyFragmentBinding
import theme.ThemeManager
import themes.ThemeData
import themes.ThemeObserver
import tormeria.PendingPositionFragment

/**
 * The "my" tab: the keyboard themes the user downloaded or installed (built-in ones left out),
 * or a note when there are none. It follows the theme registry while its view exists.
 */
class MyFragment : PendingPositionFragment<MyFragmentBinding>(), ThemeObserver.Listener {

    /**
     * The adapter's only data; it is cleared and refilled in place, so the adapter never needs to
     * be replaced.
     */
    private val themes = ArrayList<ThemeData>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MyFragmentBinding =
        MyFragmentBinding.inflate(inflater, container)

    override fun setupViews() {
        binding.rvMyItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyItems.adapter = ThemeListAdapter()
        // Registering before reload lets any change that the reload reports reach onThemeChanged.
        ThemeManager.Holder.INSTANCE.addListener(this)
        ThemeManager.Holder.INSTANCE.reload(null)
    }

    override fun onThemeChanged() {
        // A callback that arrives while no view exists returns here without touching any view.
        val binding = binding ?: return
        val manager = ThemeManager.Holder.INSTANCE
        themes.clear()
        // Installed themes come first, then downloaded ones, and built-ins are dropped by package
        // name. A theme present in both lists is kept twice.
        themes.addAll((manager.installedThemes + manager.downloadedThemes).filterNot { manager.isBuiltIn(it.packageName) })
        binding.rvMyItems.adapter?.notifyDataSetChanged()
        // Exactly one of the empty note and the list is visible at any time.
        binding.tvMyEmpty.isVisible = themes.isEmpty()
        binding.rvMyItems.isVisible = themes.isNotEmpty()
    }

    override fun onDestroyView() {
        // Unregistering before super means the manager stops calling back before the view is torn
        // down.
        ThemeManager.Holder.INSTANCE.removeListener(this)
        super.onDestroyView()
    }

    private inner class ThemeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context).apply {
                // 16 dp in pixels, truncated; at a density of 2.75 this gives 44.
                val padding = (16 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            // The row is a bare TextView, so onBindViewHolder casts itemView instead of using
            // holder fields.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = themes[position].name
        }

        override fun getItemCount() = themes.size
    }
}
