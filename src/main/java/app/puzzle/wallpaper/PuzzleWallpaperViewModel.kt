/*
 * Holds the puzzle wallpaper editor's state: the chosen story template, crop rectangle, page name
 * and modified flag. It also holds the live data streams that the load and save coroutines in this
 * package write to. Each *View property refers to the same instance as its plain counterpart, so
 * writing either one updates a single stream. The bitmap and result streams wrap their values in
 * Event.
 */
package app.puzzle.wallpaper

import android.graphics.Bitmap
import android.graphics.RectF
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.maker.PhotoMakerRecord
import com.bralerix.ui.maker.data.InsStoryTemplate
import event.Event

class PuzzleWallpaperViewModel : ViewModel() {
    var storyTemplate: InsStoryTemplate? = null
    var isModified = false

    /**
     * Passed as the crop bounds to both the thumbnail load and the story build; starts as an empty
     * rectangle.
     */
    var cropRect = RectF()

    val recordLiveData = MutableLiveData<PhotoMakerRecord>()
    /**
     * Same object as recordLiveData; the other *View fields below follow the same pattern.
     */
    val recordLiveDataView: MutableLiveData<PhotoMakerRecord> = recordLiveData
    val loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveDataView: MutableLiveData<Boolean> = loadingLiveData
    val cropBitmapLiveData = MutableLiveData<Event<Bitmap>>()
    val cropBitmapLiveDataView: MutableLiveData<Event<Bitmap>> = cropBitmapLiveData
    val progressLiveData = MutableLiveData<Int>()
    val progressLiveDataView: MutableLiveData<Int> = progressLiveData
    /**
     * Receives Event(true) when saving fails to produce a file URI.
     */
    val resultLiveData = MutableLiveData<Event<Boolean>>()
    val resultLiveDataView: MutableLiveData<Event<Boolean>> = resultLiveData
    val savedUriLiveData = MutableLiveData<Uri>()
    val savedUriLiveDataView: MutableLiveData<Uri> = savedUriLiveData

    var pageName = ""

    /**
     * Example: with a template titled Rain with key k1 and isMusic false, the spec gets type
     * puzzle_wallpaper, title Rain, key k1, the current page name, unlock list ad and no unlock
     * type. Without a template, the title and key are empty strings.
     */
    fun createTrackSpec(isMusic: Boolean): TrackSpec {
        val spec = TrackSpec()
        spec.setType("puzzle_wallpaper")
        spec.setTitle(storyTemplate?.title ?: "")
        spec.setKey(storyTemplate?.key ?: "")
        spec.setPageName(pageName)

        // Every spec gets ad as its unlock list; the unlock type is set to ad only when isMusic is
        // true.
        spec.setUnlockList("ad")
        if (isMusic) {
            spec.setUnlockType("ad")
        }
        return spec
    }
}
