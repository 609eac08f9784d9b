package com.bralerix.themecreator

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.diy.action.DiyPartSaveViewModel
import app.dispatch.CallbackDispatcher
import appluck.AppluckLauncher
import com.bralerix.plugin.track.TrackSpec
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import kotlinx.coroutines.launch
import wallpaper2.ObjectCache

/**
 * The screen that saves a DIY theme (handed over through ObjectCache, "key_custom_theme", as to
 * the DIY finish page): Save (h_2 case 6) shows the loading dialog and opens the partner page,
 * whose reward (CallbackDispatcher case 17) dismisses the dialog; the theme is then saved with
 * all its parts and the screen closes. Cancelling the dialog saves nothing.
 */
class DiyThemeSaveActivity : AppCompatActivity() {

    lateinit var loadingDialog: Dialog
    private var cancelled = false
    private val viewModel by viewModels<DiyPartSaveViewModel>()
    private val partnerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 17)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<TextView>(R.id.settingsTitle).setText(R.string.custom_save)
        findViewById<android.view.View>(R.id.settingsBack).setOnClickListener { finish() }
        val save = TextView(this)
        save.setText(R.string.custom_save)
        save.setOnClickListener(com.applovin.impl.adview.activity.b.h_2(this, 6))
        findViewById<FrameLayout>(R.id.settingsContent).addView(save)
        loadingDialog = Dialog(this).apply {
            setContentView(ProgressBar(this@DiyThemeSaveActivity))
            setOnCancelListener { cancelled = true }
            setOnDismissListener {
                if (!cancelled) (ObjectCache.get("key_custom_theme") as DiyCompleteTheme?)?.let { viewModel.save(it, ALL_PARTS) }
                cancelled = false
            }
        }
        viewModel.saveSuccess.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun onSaveClick() {
        requestCount++
        loadingDialog.show()
        val trackSpec = TrackSpec()
        trackSpec.pageName = "diy_finish_page"
        lifecycleScope.launch { AppluckLauncher.launch(this@DiyThemeSaveActivity, partnerLauncher, trackSpec) }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** The parts a saved theme carries: its background ("0") and its text colour ("2"). */
        private val ALL_PARTS = setOf("0", "2")

        @JvmField
        var requestCount = 0
    }
}
