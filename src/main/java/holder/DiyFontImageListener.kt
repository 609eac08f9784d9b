/*
 * A Glide listener for a DIY font row's preview image: on failure it reveals the row's text view;
 * on success it does nothing extra.
 */
package holder

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** A font's preview image failed to load: the row shows the font's sample text instead. */
class DiyFontImageListener(private val holder: DiyFontViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        holder.binding.tvContent.isVisible = true
        // Returning false lets Glide still hand the failure to the target, for example to show its
        // error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
