/*
 * Shows the intent's image in the crop view and waits for the view model's crop result. Each
 * result becomes the activity's result, and then the activity finishes.
 */
package com.quaberia.diy.theme.crop

import android.content.Intent
import androidx.activity.viewModels
import base.BindingActivity
import com.applovin.impl.adview.activity.b.h_2
import crop.ImageCropViewModel
import databinding.ActivityImageCropBinding

/** Crops the image in the intent's data; the saved crop's uri goes back as the result's data. */
class ImageCropActivity : BindingActivity<ActivityImageCropBinding>() {

    val viewModel: ImageCropViewModel by viewModels()

    override fun createViewBinding(): ActivityImageCropBinding = ActivityImageCropBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.cropView.setImageURI(intent.data)
        binding.btnConfirm.setOnClickListener(h_2(this, 2))
    }

    override fun initObservers() {
        viewModel.cropResult.observe(this) { uri ->
            if (uri != null) setResult(RESULT_OK, Intent().setData(uri))
            finish()
        }
    }

    companion object
}
