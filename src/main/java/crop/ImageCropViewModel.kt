package crop

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The crop page's state: [cropResult] gets the saved crop's uri, or null when there was nothing to crop. */
class ImageCropViewModel : ViewModel() {
    @JvmField
    val cropResult = MutableLiveData<Uri?>()
}
