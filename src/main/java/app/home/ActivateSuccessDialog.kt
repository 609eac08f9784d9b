/*
 * Shows a full-screen transparent confirmation that closes when vRoot is tapped or by itself after
 * 2.5 seconds. createBinding builds the binding by hand from the inflated layout, setupViews wires
 * the tap, and initObservers starts the timer.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ui.binding.DialogActivateSuccessBinding
import com.ikeyboard.theme.aesthetic.butterfly.R
import base.BaseDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivateSuccessDialog : BaseDialogFragment<DialogActivateSuccessBinding>() {

    companion object {

        private val defaultValue: Int = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is created, or the style has no effect.
        setStyle(STYLE_NO_FRAME, R.style.FullscreenTransparentDialog)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogActivateSuccessBinding {
        val view = inflater.inflate(R.layout.dialog_activate_success, container, false)
        // missingId follows which required view is being checked, so the exception names the first
        // one not found: ivClose first, then vRoot.
        var missingId = R.id.ivClose
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivClose) != null) {
            missingId = R.id.vRoot
            val vRoot = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.vRoot)
            if (vRoot != null) {
                return DialogActivateSuccessBinding(view as ConstraintLayout, vRoot)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        binding.vRoot.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initObservers() {
        // The delay runs in lifecycleScope, so it is cancelled if the lifecycle ends first;
        // dismissAllowingStateLoss avoids a crash if state was already saved.
        lifecycleScope.launch {
            delay(2500L)
            dismissAllowingStateLoss()
        }
    }
}
