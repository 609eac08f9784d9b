/*
 * Shows two tabbed pages in a ViewPager2: downloaded themes and, at WALLPAPER_INDEX, wallpapers.
 * The opening page comes from the "key_index" extra. The edit button toggles its selected state
 * and passes that state to the wallpaper fragment. The fragment receives it both on the toggle and
 * whenever its view is created.
 */
package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.wallpaper.manager.WallpaperManagerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ikeyboard.theme.aesthetic.butterfly.R
import mine.MyFragment

/**
 * The my-downloads screen, opened from the keyboard's theme-manage entry: the downloaded themes
 * (the "my" page) and my wallpapers, whose edit switch shows their delete buttons.
 */
class MyDownloadsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_downloads)
        val pager = findViewById<ViewPager2>(R.id.viewPager2)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == WALLPAPER_INDEX) WallpaperManagerFragment() else MyFragment()
        }
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), pager) { tab, position ->
            tab.setText(if (position == WALLPAPER_INDEX) R.string.wallpaper_home_title else R.string.menu_theme_my)
        }.attach()
        // Without the extra the themes page opens; false jumps to the page without a scroll
        // animation.
        pager.setCurrentItem(intent.getIntExtra("key_index", DEFAULT_INDEX), false)
        val edit = findViewById<TextView>(R.id.tvEdit)
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position, so "f1" finds the wallpaper page. If that page has not been created yet, the
        // cast gives null and nothing is set here.
        edit.setOnClickListener {
            edit.isSelected = !edit.isSelected
            edit.setText(if (edit.isSelected) R.string.my_downloads_done else R.string.my_downloads_edit)
            (supportFragmentManager.findFragmentByTag("f$WALLPAPER_INDEX") as? WallpaperManagerFragment)?.setHasDelete(edit.isSelected)
        }
        // Covers a wallpaper fragment whose view is created later or rebuilt, so it picks up the
        // current edit state; false leaves child fragments unobserved.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is WallpaperManagerFragment) f.setHasDelete(edit.isSelected)
            }
        }, false)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val WALLPAPER_INDEX = 1
    }
}
