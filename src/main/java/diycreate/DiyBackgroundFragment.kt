/*
 * The DIY maker's background page lists a photo action, the opening theme's background and the
 * server's backgrounds in a three-column grid. A tap either starts the permission, pick and crop
 * chain or selects a background, updating the adapter's selection and EntryPoints before telling
 * the listener. Server backgrounds load in the view's lifecycle scope and appear in one refresh
 * after all sections are added.
 */
package diycreate

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionDispatcher
import app.remote.ContentClient
import app.remote.dataset.DatasetRemoteDataSource
import com.bralerix.data.model.Item
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import diyselect.DiyItemSelectListener
import entry.EntryPoints
import ic.BackgroundAdapter
import kotlinx.coroutines.launch
import picker.PermissionHelper

/**
 * The DIY maker's background page: the user's own photo (picked once the camera permission is
 * granted, then cropped), the opening theme's background and the content server's backgrounds.
 */
class DiyBackgroundFragment : Fragment() {
    /**
     * When left unset, onViewCreated falls back to the hosting activity if it implements the
     * interface.
     */
    var listener: DiyItemSelectListener? = null

    /** The opening theme's background, offered before the server's backgrounds. */
    var currentThemeItem: BackgroundCurrentThemeItem? = null
    /**
     * Set in onViewCreated; the crop result callback and pick rely on it being set by then.
     */
    private lateinit var adapter: BackgroundAdapter

    /**
     * A crop that returns no data, such as a cancel, leaves the selection and change count as they
     * were.
     */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        // The photo's uri goes in the first argument with an empty second, the reverse of a server
        // background pick.
        adapter.selectDiyImage(uri.toString(), "")
        EntryPoints.changeCount++
        listener?.onBgItemSelected(DiyBgSelectItem(uri, null, true, null, true, false))
    }
    /**
     * A null uri, from backing out of the picker, ends the chain without cropping.
     */
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) cropLauncher.launch(Intent(requireContext(), ImageCropActivity::class.java).setData(uri))
    }
    /**
     * Registered as a field initializer, like the two above, because registerForActivityResult
     * must run before the fragment is created; the permission result goes to PermissionHelper,
     * which is given imageLauncher.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActionDispatcher(PermissionHelper(this, imageLauncher), 17) as ActivityResultCallback<Map<String, Boolean>>
    )

    /**
     * The grid is built in code with no layout file, so onViewCreated's cast to RecyclerView
     * always holds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(inflater.context, 3) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An explicit listener set before the view was created takes precedence over the activity.
        if (listener == null) listener = activity as? DiyItemSelectListener
        adapter = BackgroundAdapter(requireContext())
        // Adding in this order puts the photo action first and the opening theme's background
        // second, ahead of the server's sections.
        adapter.items.add(BackgroundActionItem(0))
        currentThemeItem?.let { adapter.items.add(it) }
        adapter.onItemClickListener = ::pick
        (view as RecyclerView).adapter = adapter
        // The view's lifecycle scope cancels the load when the view is destroyed, so the adapter
        // is not filled afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Null sections or items count as empty, and each section adds a title row before its
            // backgrounds.
            DatasetRemoteDataSource.getDiyResource("diy_background", 0).sections.orEmpty().forEach { section ->
                adapter.items.add(BackgroundTitle(section.title))
                section.items.orEmpty().forEach { item ->
                    item.diyContent?.let { adapter.items.add(DiyBackgroundItem(url(item.thumbUrl), it, item.lock)) }
                }
            }
            // A single full refresh follows all additions, even when the server gave nothing.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Null or empty paths give null; any other path is resolved against the content server's base
     * URL.
     */
    private fun url(path: String?): String? =
        if (path.isNullOrEmpty()) null else ContentClient.baseUrl().resolve(path)?.toString()

    private fun pick(item: Item) {
        // Without a listener every tap is ignored, the photo action included.
        val listener = listener ?: return
        when (item) {
            is BackgroundActionItem -> permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            is BackgroundCurrentThemeItem -> {
                // This pick does not raise changeCount, unlike a photo or server background.
                EntryPoints.backgroundName = item.name
                // Clears both selected images, then marks only this item and redraws its row.
                adapter.selectDiyImage("", "")
                item.hasSelect = true
                adapter.notifyItemChanged(adapter.items.indexOf(item))
                listener.onBgItemSelected(DiyBgSelectItem(null, null, false, null, false, true))
            }
            is DiyBackgroundItem -> {
                // The raw resource URL marks the adapter's selection, while the listener receives
                // it resolved against the base URL.
                val url = item.diyContent.resourceURL
                adapter.selectDiyImage("", url ?: "")
                EntryPoints.changeCount++
                listener.onBgItemSelected(DiyBgSelectItem(null, url(url), true, item.lock, false, false))
            }
        }
    }
}
