/*
 * Shows the settings layout as a shell: it sets its title, puts a two-column RecyclerView into its
 * content frame and gives the view model the page name from the launching intent. Each theme list
 * the view model emits replaces all of the adapter's items. A tap on an item starts the theme
 * detail page for that item's theme and package name. Callers supply the page name through
 * createIntent.
 */
package com.bralerix.ui.themes.download.recommend.theme

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.recommend.RecommendThemeAdapter
import com.bralerix.ui.themes.detail.createThemeIntent
import com.ikeyboard.theme.aesthetic.butterfly.R
import recommend.DownloadRecommendViewModel

/**
 * The download page's recommended themes in full (its theme row's "more"): a grid of the row's
 * themes, each opening its detail page; the close button (d_2 case 16) leaves.
 */
class RecommendThemeActivity : AppCompatActivity() {

    private val viewModel by viewModels<DownloadRecommendViewModel>()
    /**
     * Built with the activity, but the lambda only runs on a tap, by which time onCreate has
     * finished.
     */
    private val adapter = RecommendThemeAdapter { item ->
        startActivity(createThemeIntent(this, item.theme, item.theme.pkg_name))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<TextView>(R.id.settingsTitle).setText(R.string.download_recommend_themes)
        findViewById<android.view.View>(R.id.settingsBack).setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 16))
        val list = RecyclerView(this)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
        findViewById<FrameLayout>(R.id.settingsContent).addView(list)
        viewModel.pageName = intent.getStringExtra(EXTRA_PAGE_NAME).orEmpty()
        // Registered before requestPage, so the page's result reaches the grid.
        viewModel.themeList.observe(this) { themes ->
            adapter.items.clear()
            adapter.items.addAll(themes)
            adapter.notifyDataSetChanged()
        }
        viewModel.requestPage()
    }

    companion object {
        private const val EXTRA_PAGE_NAME = "key_page_name"

        fun createIntent(context: Context, pageName: String): Intent =
            Intent(context, RecommendThemeActivity::class.java).putExtra(EXTRA_PAGE_NAME, pageName)
    }
}
