/*
 * Shows a partner web page in a WebView, with a title bar, a progress bar and a reward timer held
 * by timeManager. createIntent puts the title, URL and reward time into the extras. initViews
 * reads those extras, sets up timeManager and the WebView clients, and registers timeManager for
 * lifecycle events; onPostCreate then loads the URL. Links to Play or market are handed to other
 * apps, and so are links marked with lz_open_browser=1; main-frame errors switch to a local error
 * page. Each rewardResult value becomes the activity result, and a pending reward makes the back
 * key show an exit dialog.
 */
package com.bralerix.ui

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.viewbinding.ViewBindings

import base.BindingActivity

import callback.ExitDialogListener
import callback.PageDownloadListener
import logging.DebugSettings
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.widget.LollipopFixedWebView
import app.ui.binding.WebPageBinding
import sticker.store.ExitDialog
import window.WindowHelper

class PartnerWebPageActivity : BindingActivity<WebPageBinding>() {

    private var url: String? = null

    /**
     * Built on first access, which needs binding to exist, so it must not be touched before the
     * view binding is created.
     */
    val timeManager: AppluckTimeManager by lazy {
        AppluckTimeManager(binding)
    }

    /**
     * Created once in showExitDialog and reused after that; cleared in onDestroy.
     */
    private var exitDialog: ExitDialog? = null

    override fun createViewBinding(): WebPageBinding {
        val root = layoutInflater.inflate(R.layout.activity_partner_web_page, null, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.iv_back
        // Each lookup sets missingId before it tries, so a null leaves run and falls through to
        // the throw with that id; space and toolbar are checked but not kept in the binding.
        run {
            val iconView = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_back) ?: return@run
            missingId = R.id.ll_appluck_finish
            val finishLayout =
                ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.ll_appluck_finish) ?: return@run
            missingId = R.id.name
            val titleText = ViewBindings.findChildViewById<TextView>(root, R.id.name) ?: return@run
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progress_bar) ?: return@run
            missingId = R.id.space
            ViewBindings.findChildViewById<ImageView>(root, R.id.space) ?: return@run
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<RelativeLayout>(root, R.id.toolbar) ?: return@run
            missingId = R.id.tv_count_down
            val countDownText =
                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tv_count_down) ?: return@run
            missingId = R.id.web_view
            val webView =
                ViewBindings.findChildViewById<LollipopFixedWebView>(root, R.id.web_view) ?: return@run
            // The layout's root view must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return WebPageBinding(
                root as RelativeLayout,
                iconView,
                finishLayout,
                titleText,
                progressBar,
                countDownText,
                webView
            )
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeViewModel() {
        // Each emission overwrites the result with RESULT_OK, so the caller receives the last
        // value set before the activity finishes.
        timeManager.rewardResult.observe(this) { end ->
            val intent = Intent()
            intent.putExtra(EXTRA_AD_REQUEST, timeManager.request)
            intent.putExtra(EXTRA_AD_REWARD_RESULT, end)
            setResult(RESULT_OK, intent)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // Missing extras give a null url, so nothing loads in onPostCreate, and the int extras
        // default to 0; createIntent never puts a "request" extra.
        url = intent?.getStringExtra(EXTRA_URL)
        val title = intent?.getStringExtra(EXTRA_TITLE)
        val sourceRequest = intent?.getIntExtra(EXTRA_AD_REQUEST, 0) ?: 0
        val time = intent?.getIntExtra(EXTRA_AD_REWARD_TIME, 0) ?: 0

        timeManager.setup(
            sourceRequest,
            time
        )

        binding.titleText.text = title
        // The back icon finishes directly, so it skips the exit-dialog check that onKeyDown does.
        binding.iconView.setOnClickListener {
            finish()
        }

        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.isGone = true
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val loadUrl = request?.url?.toString()
                // Only main-frame failures swap the page, so a failing image leaves it alone; the
                // comparison stops a reload loop if the error asset itself fails.
                if (request?.isForMainFrame == true && loadUrl != NETWORK_ERROR_URL) {
                    view?.loadUrl(NETWORK_ERROR_URL)
                }
            }

            // Pre-API-24 overload; returning false lets the WebView load the URL itself, which
            // includes a null URL.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (DebugSettings.enabled) {
                    Log.d("ThemeLog", LoadUrlLogger(url).invoke())
                }
                url ?: return false
                val uri = url.toUri()
                try {
                    if (url.contains("lz_open_browser=1")) {
                        openExternalBrowser(url)
                        return true
                    }
                } catch (ignored: Throwable) {
                    return true
                }
                // market: links and Play Store web links on either http or https go to
                // openMarketLink instead of loading in the page.
                if (url.startsWith("market:")
                    || url.startsWith("https://play.google.com/store/")
                    || url.startsWith("http://play.google.com/store/")
                ) {
                    openMarketLink(uri)
                    return true
                }
                return false
            }

            // API 24+ overload with the same rules, read from request.url; a null request URI
            // returns false before the empty-string default is used.
            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                if (DebugSettings.enabled) {
                    Log.d("ThemeLog", LoadUrlRequestLogger(request).invoke())
                }
                val uri = request?.url
                val url = uri?.toString() ?: ""
                uri ?: return false
                try {
                    if (url.contains("lz_open_browser=1")) {
                        openExternalBrowser(url)
                        return true
                    }
                } catch (ignored: Throwable) {
                    return true
                }
                if (url.startsWith("market:")
                    || url.startsWith("https://play.google.com/store/")
                    || url.startsWith("http://play.google.com/store/")
                ) {
                    openMarketLink(uri)
                    return true
                }
                return false
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar shows only while progress is strictly between 0 and 100, e.g. 45 shows
                // it and 100 hides it.
                binding.progressBar.isGone = !(newProgress in 1..99)
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                // Skips empty titles and http/https URLs posing as titles, so the title from the
                // extras stays until the page gives a real one.
                if (!title.isNullOrEmpty() && !URLUtil.isNetworkUrl(title)) {
                    binding.titleText.text = title
                }
            }
        }
        binding.webView.setDownloadListener(PageDownloadListener(this))

        // Registering timeManager as an observer lets it receive this activity's lifecycle events.
        timeManager.setup(sourceRequest, time)
        lifecycle.addObserver(timeManager)
    }

    private fun openExternalBrowser(url: String) {
        // getPackageInfo throws NameNotFoundException when the package is not installed.
        val hasChromeInstalled = try {
            packageManager.getPackageInfo("com.android.chrome", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        // Pins the intent to Chrome when it is installed; otherwise any VIEW handler may take it.
        val browserIntent = if (hasChromeInstalled) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            ).setPackage("com.android.chrome")
        } else {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        }
        // Starts only when a handler resolves and is exported; otherwise the link is silently
        // dropped, including when Chrome is pinned but cannot resolve it.
        val activityInfo = browserIntent.resolveActivityInfo(packageManager, 0)
        if (activityInfo != null && activityInfo.exported) {
            startActivity(browserIntent)
        }
    }


    private fun openMarketLink(uri: Uri) {
        val url = uri.toString()
        val marketIntent = Intent(Intent.ACTION_VIEW)
        if (url.startsWith("market://details?id=")) {
            marketIntent.data =
                Uri.parse(
                    url.replace(
                        "market://details",
                        "https://play.google.com/store/apps/details"
                    )
                )
        } else {
            marketIntent.data = Uri.parse(url)
        }

        // NEW_TASK starts the store app in its own task.
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val activityInfo = marketIntent.resolveActivityInfo(packageManager, 0)
        if (activityInfo != null && activityInfo.exported) {
            startActivity(marketIntent)
        }
    }

    override fun setupWindow() {
        WindowHelper.setup(this)
    }

    fun showExitDialog() {
        // Returns early so a dialog that is already showing is not shown a second time.
        if (exitDialog?.isShowing() == true) {
            return
        }
        if (exitDialog == null) {
            // The listener holds this activity until onDestroy clears it.
            exitDialog = ExitDialog().apply {
                listener = ExitDialogListener(this@PartnerWebPageActivity)
            }
        }
        exitDialog?.showDialog(supportFragmentManager, "exit")
        // The timer is paused each time the dialog is shown.
        timeManager.setPaused(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the view tree before it is destroyed.
        binding.rootLayout.removeAllViews()
        binding.webView.destroy()
        // Dropping the listener releases the dialog's reference to this activity.
        exitDialog?.listener = null
        exitDialog = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled in order: close an open dialog, then warn if a reward is pending, then
        // go back in web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出对话框
            if (exitDialog?.isShowing() == true) {
                exitDialog?.dismissAllowingStateLoss()
                return true
            }
            // While a reward is pending, back shows the exit dialog instead of leaving.
            if (timeManager.isRewardPending()) {
                showExitDialog()
                return true
            }
            // 返回
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
        }
        // Other keys, and back with nothing left to handle, get the default behavior, which for
        // back finishes the activity.
        return super.onKeyDown(keyCode, event)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loading waits for onPostCreate, which Android calls after onCreate has completed.
        url?.let {
            binding.webView.loadUrl(it)
        }
    }

    companion object {

        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_AD_REQUEST = "request"
        private const val EXTRA_AD_REWARD_TIME = "appluck_reward_time"
        private const val EXTRA_AD_REWARD_RESULT = "appluck_reward_result"
        /**
         * The local asset shown in place of a main-frame page that failed to load.
         */
        private const val NETWORK_ERROR_URL = "file:///android_asset/network_error.html"

        /**
         * Builds the launch intent for this activity from a title, a URL and a reward time in
         * seconds or units defined by timeManager.
         */
        fun createIntent(
            context: Context,
            title: String?,
            url: String?,
            rewardTime: Int,
            flags: Int
        ): Intent {
            // Bit 8 marks rewardTime as left at its default of 0
            val reward: Int
            // With flags = 8 the reward is 0 whatever rewardTime is; with flags = 0 and rewardTime
            // = 30 it stays 30.
            if ((flags and 8) != 0) {
                reward = 0
            } else {
                reward = rewardTime
            }
            return Intent(
                context,
                PartnerWebPageActivity::class.java
            ).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_AD_REWARD_TIME, reward)
                // Puts an explicit null String, so key_source is present in the extras with a null
                // value.
                putExtra("key_source", null as String?)
            }
        }
    }
}
