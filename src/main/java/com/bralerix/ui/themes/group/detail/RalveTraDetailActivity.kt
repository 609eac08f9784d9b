package com.bralerix.ui.themes.group.detail

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.data.model.pack.RalveTraItem
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import intents.IntentExtras

/**
 * A super-theme pack's page, opened from the pack list with the pack as the "item" extra: shows
 * the pack's preview; the back button closes it.
 */
class RalveTraDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ralvetra_detail)
        val item = IntentExtras.getTypedExtra(intent, "item", RalveTraItem::class.java)
        val preview = findViewById<ImageView>(R.id.ivRalveTraPreview)
        Glide.with(preview).load(item?.thumbUrl).placeholder(R.color.bg_ralvetra_list_item).into(preview)
        findViewById<ImageView>(R.id.ivRalveTraBack).setOnClickListener { finish() }
    }

    companion object
}
