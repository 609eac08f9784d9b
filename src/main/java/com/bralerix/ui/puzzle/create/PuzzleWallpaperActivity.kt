/*
 * Connects a PuzzleWallpaperViewModel to the maker view. On a first start it builds a fixed
 * template and loads its story record, and RecordApplier hands each published record to the page.
 * A tap on a slot runs AddImageAction through onLayerClick. A picked photo loads through
 * LoadCropImageCoroutine and comes back as a cropBitmapLiveData event, which is cropped to
 * selectedLayerSize before BitmapApplier gets it. The text button first renders the view into a
 * bitmap for SaveWallpaperCoroutine. Once savedUriLiveData holds a uri, the same button opens the
 * result page instead.
 */
package com.bralerix.ui.puzzle.create

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.SizeF
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.puzzle.wallpaper.ActionWrapper
import app.puzzle.wallpaper.AddImageAction
import app.puzzle.wallpaper.BitmapApplier
import app.puzzle.wallpaper.FinishActivityAction
import app.puzzle.wallpaper.LoadCropImageCoroutine
import app.puzzle.wallpaper.LoadStoryCoroutine
import app.puzzle.wallpaper.LoadingVisibilityHandler
import app.puzzle.wallpaper.NetworkErrorHandler
import app.puzzle.wallpaper.ProgressHandler
import app.puzzle.wallpaper.PuzzleWallpaperViewModel
import app.puzzle.wallpaper.RecordApplier
import app.puzzle.wallpaper.ResultUriHandler
import app.puzzle.wallpaper.SaveWallpaperCoroutine
import app.ui.binding.ActivityPuzzleWallpaperBinding
import base.BindingActivity
import com.bralerix.ui.maker.PhotoMakerView
import com.bralerix.ui.maker.data.InsStoryTemplate
import com.bralerix.ui.puzzle.result.PuzzleWallpaperResultActivity
import com.ikeyboard.theme.aesthetic.butterfly.R
import kotlinx.coroutines.launch
import track.TrackUtils

/**
 * The puzzle wallpaper maker: a story template's picture slots, each filled with a photo from the
 * picker (cropped to the slot), saved as one picture and handed to the result page.
 */
class PuzzleWallpaperActivity : BindingActivity<ActivityPuzzleWallpaperBinding>() {

    val viewModel: PuzzleWallpaperViewModel by viewModels()
    var progressDialog: SaveProgressDialog? = null
    /** The size of the slot the picker fills, for cropping the photo to its shape. */
    var selectedLayerSize: SizeF? = null

    val imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult
            // The picker returns null when the user backs out, so only a picked uri starts
            // loading. The load runs in the activity's lifecycle scope, so it is cancelled when
            // the activity is destroyed.
            lifecycleScope.launch { LoadCropImageCoroutine(viewModel, this@PuzzleWallpaperActivity, uri).load() }
        }

    override fun inflateBinding(): ActivityPuzzleWallpaperBinding {
        val view = layoutInflater.inflate(R.layout.activity_puzzle_wallpaper, null, false)
        return ActivityPuzzleWallpaperBinding(
            view as ConstraintLayout,
            view.findViewById<AppCompatImageView>(R.id.ivBack),
            view.findViewById<PhotoMakerView>(R.id.photoMakerView),
            view.findViewById<AppCompatTextView>(R.id.textView),
            view.findViewById<FrameLayout>(R.id.flLoading)
        )
    }

    override fun initViews() {
        // A missing "source" extra leaves the page name empty rather than null.
        viewModel.pageName = intent.getStringExtra("source") ?: ""
        binding.ivBack.setOnClickListener { FinishActivityAction(this)() }
        binding.photoMakerView.onLayerClick = ActionWrapper(AddImageAction(this))
        binding.photoMakerView.onChanged = { viewModel.isModified = true }
        binding.textView.setOnClickListener {
            // Before a save this button saves. After a save has published a uri, it opens the
            // result page with that uri.
            if (viewModel.savedUriLiveData.value != null) applyWallpaper() else save()
        }
    }

    override fun initObservers() {
        viewModel.recordLiveData.observe(this, RecordApplier(this))
        viewModel.loadingLiveData.observe(this, LoadingVisibilityHandler(this))
        viewModel.progressLiveData.observe(this, ProgressHandler(this))
        viewModel.resultLiveData.observe(this) { it.getContentIfNotHandled()?.let(NetworkErrorHandler(this)) }
        viewModel.savedUriLiveData.observe(this, ResultUriHandler(this))
        viewModel.cropBitmapLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let { BitmapApplier(this)(crop(it, selectedLayerSize)) }
        }
        // The view model outlives a configuration change, so the template is built and its story
        // loaded only while no record is held yet.
        if (viewModel.recordLiveData.value == null) {
            val template = InsStoryTemplate("puzzle_wallpaper", "puzzle_wallpaper")
            viewModel.storyTemplate = template
            // The crop rect spans 0 to 1 on both axes, which StoryBuilderCoroutine splits into its
            // stacked slots.
            viewModel.cropRect = RectF(0f, 0f, 1f, 1f)
            lifecycleScope.launch { LoadStoryCoroutine(viewModel, template).load() }
        }
    }

    private fun save() {
        val view = binding.photoMakerView
        // Before layout the view has zero size, and Bitmap.createBitmap rejects a zero width or
        // height, so save does nothing until then.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The view draws its layers into the bitmap, so the saved picture is exactly what is
        // shown, at the view's pixel size.
        view.draw(Canvas(bitmap))
        progressDialog = SaveProgressDialog(this).also { it.show() }
        lifecycleScope.launch { SaveWallpaperCoroutine(viewModel, bitmap).save() }
    }

    /** Opens the result page with the saved picture, where it is offered as wallpaper. */
    fun applyWallpaper() {
        val intent = Intent(this, PuzzleWallpaperResultActivity::class.java)
            .putExtra("key_make_result_uri", viewModel.savedUriLiveData.value)
        TrackUtils.putTrackSpec(intent, viewModel.createTrackSpec(false))
        startActivity(intent)
    }

    /** The centre of [bitmap] in the shape of [size]; the whole bitmap without a size. */
    private fun crop(bitmap: Bitmap, size: SizeF?): Bitmap {
        // Worked example: a 1000x800 bitmap and a 300x600 slot give ratio 0.5. Width is min(1000,
        // 800*0.5=400) = 400, and height is min(800, 1000/0.5=2000) = 800. The result is the
        // 400x800 strip starting at x 300, y 0. coerceAtLeast(1) keeps both sizes positive for
        // extreme ratios.
        if (size == null || size.width <= 0f || size.height <= 0f) return bitmap
        val ratio = size.width / size.height
        val width = minOf(bitmap.width, (bitmap.height * ratio).toInt()).coerceAtLeast(1)
        val height = minOf(bitmap.height, (bitmap.width / ratio).toInt()).coerceAtLeast(1)
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }
}
