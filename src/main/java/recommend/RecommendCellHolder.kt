/*
 * Shows one recommend cell with its title, a Glide-loaded preview or none, and the caller's click
 * action. create inflates the cell layout without attaching it, so the list places it.
 */
package recommend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.ContentClient
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R

/** A cell of the download page's recommend rows (layout item_download_recommend): preview and title. */
class RecommendCellHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val imagePreview: ImageView = view.findViewById(R.id.imagePreview)
    private val titleText: TextView = view.findViewById(R.id.titleText)

    fun bind(imageUrl: String?, title: CharSequence?, onClick: View.OnClickListener) {
        titleText.text = title
        // A null or empty URL clears the picture, so a reused cell shows none. A path starting
        // with "/" loses a leading "/files/" before ContentClient.fileUrl: "/files/a.png" passes
        // "a.png", while "/img/b.png" passes unchanged. Any other URL loads as it is.
        if (imageUrl.isNullOrEmpty()) {
            imagePreview.setImageDrawable(null)
        } else {
            // The server gives its files as paths from its root.
            val url = if (imageUrl.startsWith("/")) ContentClient.fileUrl(imageUrl.removePrefix("/files/")) else imageUrl
            Glide.with(itemView).load(url).into(imagePreview)
        }
        itemView.setOnClickListener(onClick)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): RecommendCellHolder = RecommendCellHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_download_recommend, parent, false)
        )
    }
}
