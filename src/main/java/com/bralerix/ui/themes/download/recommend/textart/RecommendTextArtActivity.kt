/*
 * Shows a three-column grid of RecommendCellHolder cells backed by textArts. On create it asks
 * DatasetRemoteDataSource for the first PAGE_SIZE items of the request key in the lifecycle scope.
 * It then replaces the list and redraws the grid, and a null answer leaves the grid empty. A
 * cell's click opens BritenixDetailActivity with the item's key and the text art type value.
 */
package com.bralerix.ui.themes.download.recommend.textart

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.dataset.DatasetItem
import app.remote.dataset.DatasetRemoteDataSource
import britenix.BritenixType
import com.bralerix.ui.britenix.detail.BritenixDetailActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import kotlinx.coroutines.launch
import recommend.RecommendCellHolder

/**
 * The text art page opened from the download page's text art row: all text arts of the row's
 * request key ("request_key"); a click opens the text art's detail page.
 */
class RecommendTextArtActivity : AppCompatActivity() {
    private val textArts = ArrayList<DatasetItem>()

    private val adapter = object : RecyclerView.Adapter<RecommendCellHolder>() {
        override fun getItemCount(): Int = textArts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendCellHolder.create(parent)

        override fun onBindViewHolder(holder: RecommendCellHolder, position: Int) {
            val textArt = textArts[position]
            // The click lambda captures the item of this bind, so a recycled holder opens the text
            // art it now shows.
            holder.bind(textArt.thumbUrl, textArt.title) {
                val intent = Intent(this@RecommendTextArtActivity, BritenixDetailActivity::class.java)
                intent.putExtra("res_key", textArt.key)
                intent.putExtra("res_type", BritenixType.TEXT_ART.value)
                startActivity(intent)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_text_art)
        findViewById<ImageView>(R.id.backImage).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.recyclerList)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
        // A missing "request_key" extra becomes an empty key, which is still sent to the data
        // source.
        val requestKey = intent.getStringExtra("request_key").orEmpty()
        lifecycleScope.launch {
            // Only offset 0 is requested, so at most PAGE_SIZE (60) text arts appear and no later
            // page loads.
            val items = DatasetRemoteDataSource.getKeyboardSectionData(requestKey, 0, PAGE_SIZE).orEmpty()
            textArts.clear()
            textArts.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val PAGE_SIZE = 60
    }
}
