/*
 * Shrinking by radius 4 turns a 400x300 picture into 100x75, which is then stretched to the
 * requested output size, and the lost detail gives the blur.
 */
package uq

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the picture: it is shrunk by [radius] and drawn back at full
 * size with filtering.
 */
class BlurTransformation(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform,
            (toTransform.width / radius).coerceAtLeast(1),
            (toTransform.height / radius).coerceAtLeast(1),
            true,
        )
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    /**
     * The radius is part of the cache key, so blurs of different strengths are cached apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("uq.BlurTransformation:$radius".toByteArray())
    }

    /**
     * Two transformations with the same radius count as equal, matching the cache key above.
     */
    override fun equals(other: Any?): Boolean = other is BlurTransformation && other.radius == radius

    override fun hashCode(): Int = "uq.BlurTransformation".hashCode() * 31 + radius
}
