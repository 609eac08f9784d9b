package com.android.inputmethod.latin.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ikeyboard.theme.aesthetic.butterfly.R
import setup.BundleUtils
import setup.SetupStepFragment
import setup.SetupStepListener
import track.TrackEvents
import utils.ActivityUtils

/**
 * Guides the user to enable this app's keyboard in the system settings and then to choose it,
 * first through the setup sheet (SetupStepFragment), whose result names the step the user took.
 * It is opened with the "extra_bundle" source ([BundleUtils]) and finishes with RESULT_OK once
 * the keyboard is enabled and chosen.
 */
class SetupKeyboardActivity : AppCompatActivity(), SetupStepListener {

    /** What the user was about to use and where they came from. */
    @JvmField
    var source: Bundle? = null

    private lateinit var enableStep: View
    private lateinit var chooseStep: View

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from the system settings: the step is logged while the keyboard is still off.
            if (!ActivityUtils.isKeyboardEnabled(this)) {
                TrackEvents.track("activate_keyboard", "step2", BundleUtils.create(source, this))
            }
            updateSteps()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getBundleExtra(EXTRA_BUNDLE)
        setContentView(R.layout.activity_setup_keyboard)
        enableStep = findViewById(R.id.setupStepEnable)
        chooseStep = findViewById(R.id.setupStepChoose)
        enableStep.setOnClickListener { openSystemSettings() }
        chooseStep.setOnClickListener { showPicker() }
        // The sheet's result: step 2 reached (the system step taken) opens the system settings,
        // step 3 (the keyboard step taken) the keyboard picker; a closed sheet leaves the page.
        supportFragmentManager.setFragmentResultListener("request_code_setup", this) { _, result ->
            when (result.getString("result_code_setup")) {
                "result_step2" -> openSystemSettings()
                "result_step3" -> showPicker()
            }
        }
        if (savedInstanceState == null && ActivityUtils.needsKeyboardSetup(this)) {
            SetupStepFragment().apply {
                arguments = bundleOf("key_setup_value" to if (ActivityUtils.isKeyboardEnabled(this@SetupKeyboardActivity)) 2 else 1)
            }.showSafely(supportFragmentManager, "SetupStepFragment")
        }
    }

    private fun openSystemSettings() {
        TrackEvents.track("activate_keyboard", "step1", BundleUtils.create(source, this))
        settingsLauncher.launch(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    }

    private fun showPicker() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }

    /** The sheet shows its step: the page's own steps follow the keyboard's state. */
    override fun onStepChanged() = updateSteps()

    override fun onResume() {
        super.onResume()
        updateSteps()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The input method picker is a window over this one; focus returns when it closes.
        if (hasFocus) updateSteps()
    }

    private fun updateSteps() {
        val enabled = ActivityUtils.isKeyboardEnabled(this)
        if (enabled && !ActivityUtils.needsKeyboardSetup(this)) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        enableStep.isEnabled = !enabled
        chooseStep.isEnabled = enabled
    }

    companion object {
        const val EXTRA_BUNDLE = "extra_bundle"

        @JvmStatic
        fun createIntent(context: Context, source: Bundle?): Intent =
            Intent(context, SetupKeyboardActivity::class.java).putExtra(EXTRA_BUNDLE, source)

        @JvmStatic
        fun newIntent(context: Context, source: Bundle?): Intent = createIntent(context, source)
    }
}
