/*
 * Lists the user's stored wallpapers in a three-column grid under a banner ad, with an empty state
 * and a button to find more. Data flows from WallpaperManagerViewModel's live list into the
 * adapter this fragment owns, and delete taps flow back from the adapter's onDelete to the view
 * model. The list is refetched on every start and whenever either local data source reports a
 * change. The hasDelete flag is applied to items inside the list observer, so it only shows up on
 * the next emission.
 */
package app.wallpaper.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ad.AdPlacements
import base.BaseBindingFragment
import extensions.hide
import extensions.show
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.ui.main.MainActivity
import com.bralerix.ui.binding.AdListBinding
import wallpaper.local.RalveTraWallpaperLocalDataSource
import wallpaper.local.WallpapersLocalDataSource

class WallpaperManagerFragment : BaseBindingFragment<AdListBinding>() {

    /**
     * Scoped to this fragment, so the fetched list survives configuration changes.
     */
    private val viewModel: WallpaperManagerViewModel by viewModels()

    /**
     * The anonymous subclass routes each row's delete tap to the view model.
     */
    private val adapter = object : WallpaperManagerAdapter() {
        override fun onDelete(wallpaper: Wallpaper) {
            viewModel.deleteWallpaper(wallpaper)
        }
    }

    private var hasDelete = false

    /**
     * The list's observer gives each item the flag. The loaded list is reassigned so the observer
     * fires and rebinds; a list loaded later takes the flag when it arrives.
     */
    fun setHasDelete(hasDelete: Boolean) {
        this.hasDelete = hasDelete
        val wallpapers = viewModel.wallpapers.value ?: return
        viewModel.wallpapers.value = wallpapers
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdListBinding {
        val view = inflater.inflate(R.layout.fragment_wallpaper_management, container, false)
        return AdListBinding.bind(view)
    }

    override fun observeData() {
        // binding!! assumes observeData runs while the fragment's view exists.
        AdPlacements.banner.load(binding!!.adContainer, requireActivity())

        viewModel.showEmpty.observe(viewLifecycleOwner) {
            binding!!.llEmpty.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.wallpaperItems.observe(viewLifecycleOwner) {
            // Mutates the emitted items in place; these are the same objects the view model's
            // LiveData holds, so the flag stays on them.
            it.forEach { item -> item.hasDelete = hasDelete }
            // Clearing before adding replaces the whole grid, and notifyDataSetChanged rebinds
            // every row because no diff is computed.
            this.adapter.items.clear()
            this.adapter.items.addAll(it)
            this.adapter.notifyDataSetChanged()
        }

        // Reload whenever the stored wallpapers change
        RalveTraWallpaperLocalDataSource.unlockedUpdates.observe(viewLifecycleOwner) {
            viewModel.fetchWallpapers()
        }

        WallpapersLocalDataSource.changed.observe(viewLifecycleOwner) {
            viewModel.fetchWallpapers()
        }


        AdCoverManager.register(viewLifecycleOwner, object : AdCoverManager.Listener {

            override fun onCoverShown() {
                // The banner is toggled only while this fragment is shown, so a hidden fragment's
                // ad container keeps its current visibility.
                if (!isHidden) {
                    binding?.adContainer?.hide()
                }
            }

            override fun onCoverHidden() {
                if (!isHidden) {
                    binding?.adContainer?.show()
                }
            }

        })
    }

    override fun setupRecyclerView() {
        val rv = binding!!.recyclerView
        rv.layoutManager = GridLayoutManager(requireActivity(), 3)
        rv.setHasFixedSize(true)
        rv.adapter = adapter
        // Finding more wallpapers opens the main screen's wallpaper tab.
        binding!!.llFindMore.setOnClickListener {
            startActivity(MainActivity.intentBuilder.createIntent(requireContext(), 1, 0))
        }
    }

    override fun onStart() {
        super.onStart()
        // Refetching on every start picks up wallpapers added or removed while the screen was not
        // visible.
        this.viewModel.fetchWallpapers()
    }

    companion object {
        const val index = 0
    }

}
