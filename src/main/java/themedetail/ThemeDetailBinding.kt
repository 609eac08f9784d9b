/*
 * Defines the detail page's view operations, with an implementation that inflates
 * activity_theme_detail itself. bindViews must run before any method that touches a view, because
 * the fields are lateinit and throw until set; setupViews then fixes the progress range. Each
 * state method rewrites the action button's text and enabled flag through showAction. Once
 * showKeyboardMode has made the apply view visible, the action button stays hidden.
 */
package themedetail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

/**
 * The views of the theme detail page (activity_theme_detail) and how they show each state of the
 * theme: its action reads what a tap on it does next.
 */
interface ThemeDetailBinding : ViewBinding {
    fun bindViews()
    fun setupViews()
    fun setupListeners()
    fun setLoading(loading: Boolean)
    fun bindTheme(theme: Theme)
    fun showDataError(onClose: () -> Unit)
    fun showLocked()
    fun showReady()
    fun showDownloading()
    fun showUnlocking()
    fun showFailure()
    fun showKeyboardMode()
    fun setProgress(progress: Int)
    fun hideProgress()
    fun getApplyView(): View
    fun setOnActionClick(action: () -> Unit)
    fun release()

    class Impl(private val activity: Activity) : ThemeDetailBinding {
        // Inflated at construction with no parent; getRoot hands it to the activity to show.
        private val rootView: View = activity.layoutInflater.inflate(R.layout.activity_theme_detail, null)
        private lateinit var preview: ImageView
        private lateinit var name: TextView
        private lateinit var action: TextView
        private lateinit var apply: TextView
        private lateinit var close: View
        private lateinit var progress: ProgressBar
        private lateinit var loading: ProgressBar
        private lateinit var status: TextView

        override fun getRoot(): View = rootView

        override fun bindViews() {
            preview = rootView.findViewById(R.id.ivThemePreview)
            name = rootView.findViewById(R.id.tvThemeName)
            action = rootView.findViewById(R.id.tvThemeAction)
            apply = rootView.findViewById(R.id.tvThemeApply)
            close = rootView.findViewById(R.id.ivThemeClose)
            progress = rootView.findViewById(R.id.pbThemeDownload)
            loading = rootView.findViewById(R.id.pbThemeLoading)
            status = rootView.findViewById(R.id.tvThemeStatus)
        }

        override fun setupViews() {
            // A range of 0 to 100 lets setProgress take a percent directly, so 40 fills 40 % of
            // the bar.
            progress.max = 100
            // The bar stays hidden until a download reports progress or showUnlocking shows it.
            hideProgress()
        }

        override fun setupListeners() {
            close.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(activity, 15))
        }

        override fun setLoading(loading: Boolean) {
            this.loading.visibility = if (loading) View.VISIBLE else View.GONE
        }

        override fun bindTheme(theme: Theme) {
            name.text = theme.name
            Glide.with(preview).load(theme.preview).placeholder(R.color.themedetail_preview_placeholder).into(preview)
        }

        override fun showDataError(onClose: () -> Unit) {
            status.visibility = View.VISIBLE
            status.setText(R.string.themedetail_data_error)
            action.visibility = View.GONE
            // Replaces the close listener that setupListeners installed, so from here on a close
            // tap runs onClose.
            close.setOnClickListener { onClose() }
        }

        override fun showLocked() = showAction(R.string.themedetail_download, true)

        override fun showReady() = showAction(R.string.themedetail_apply, true)

        override fun showDownloading() = showAction(R.string.themedetail_unlock, true)

        override fun showUnlocking() {
            // Disabled so that taps during the download do nothing.
            showAction(R.string.keyboards_downloading, false)
            progress.visibility = View.VISIBLE
        }

        override fun showFailure() {
            // Hides the bar first, so the failure text does not sit beside a stale progress value.
            hideProgress()
            status.visibility = View.VISIBLE
            status.setText(R.string.themedetail_download_failed)
            showAction(R.string.themedetail_download, true)
        }

        override fun showKeyboardMode() {
            action.visibility = View.GONE
            // With apply visible, any later showAction leaves the action button hidden.
            apply.visibility = View.VISIBLE
        }

        override fun setProgress(progress: Int) {
            // Each update also shows the bar, so progress that arrives before showUnlocking still
            // appears.
            this.progress.visibility = View.VISIBLE
            this.progress.progress = progress
        }

        override fun hideProgress() {
            progress.visibility = View.GONE
        }

        override fun getApplyView(): View = apply

        override fun setOnActionClick(action: () -> Unit) {
            this.action.setOnClickListener { action() }
        }

        override fun release() {
            // Glide.with throws for a destroyed activity, so clearing the preview is skipped in
            // that case.
            if (!activity.isDestroyed) Glide.with(preview).clear(preview)
        }

        private fun showAction(text: Int, enabled: Boolean) {
            action.setText(text)
            action.isEnabled = enabled
            // Keeps the action button hidden in keyboard mode, where the apply view stands in for
            // it.
            if (apply.visibility != View.VISIBLE) action.visibility = View.VISIBLE
        }
    }
}
