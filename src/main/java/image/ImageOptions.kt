package image

import com.bumptech.glide.request.RequestOptions

/** How the app's pictures are loaded: cropped to fill their view. */
class ImageOptions {
    fun build(): RequestOptions = RequestOptions().centerCrop()
}
