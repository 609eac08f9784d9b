package diysave

import android.util.Log
import androidx.lifecycle.Observer
import com.quaberia.diy.theme.complete.DiyPartSaveActivity

/** The save failed: the save screen shows its error. */
class ShowErrorAction(private val activity: DiyPartSaveActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.showSaveError()
    }
}

/** The theme is saved: the save screen closes and ends the DIY flow. */
class FinishAction(private val activity: DiyPartSaveActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.finishWithResult(true)
    }
}

/** The save screen closes without ending the DIY flow. */
class DismissAction(private val activity: DiyPartSaveActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.finishWithResult(false)
    }
}

/** Logs the saved theme's folder. */
object LogAction : Observer<String> {
    override fun onChanged(value: String) {
        Log.d("DiyPartSave", "saved DIY theme $value")
    }
}
