package crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Saves the cropped [bitmap] as a PNG in the cache and posts its uri to the view model's cropResult. */
class SaveCroppedBitmapTask(
    private val viewModel: ImageCropViewModel,
    private val context: Context,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val file = withContext(Dispatchers.IO) {
            File(context.cacheDir, "crop_${System.currentTimeMillis()}.png").also { file ->
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        viewModel.cropResult.value = Uri.fromFile(file)
    }
}
