package com.bralerix.ui.tryout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import binding.ActivityTryoutKeyboardBinding
import com.bralerix.plugin.track.TrackSpec
import sticker.store.DispatchRunnable
import theme.ThemeManager
import track.TrackUtils
import tryout.TryoutViewModel

/**
 * The page where a theme, font, sticker or text face is tried on the keyboard: it makes the
 * given theme package the keyboard's current theme, then focuses its input and raises the
 * keyboard. "key_tryout_type" tells what is tried (3: a theme, 10: a cool font, 11: a sticker,
 * 15 to 18: text faces); "key_package_name" the theme, "key_source" where the user came from.
 */
class TryoutKeyboardActivity : AppCompatActivity() {

    lateinit var binding: ActivityTryoutKeyboardBinding

    @JvmField
    var entryType = 0

    private val tryoutViewModel by viewModels<TryoutViewModel>()

    fun getViewModel(): TryoutViewModel = tryoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTryoutKeyboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        entryType = intent.getIntExtra(EXTRA_TRYOUT_TYPE, 0)
        intent.getStringExtra(EXTRA_PACKAGE_NAME)?.takeIf { it.isNotEmpty() }?.let { applyTheme(it) }
        binding.inputView.post(DispatchRunnable(this, 4))
    }

    /** A downloaded or built-in theme becomes the keyboard's current theme. */
    private fun applyTheme(packageName: String) {
        val themes = ThemeManager.Holder.INSTANCE
        val theme = themes.findByPackage(packageName) ?: themes.load(packageName)
            ?: themes.getDefaultThemes().find { it.packageName == packageName }
        theme?.let { themes.install(it) }
    }

    companion object {
        const val EXTRA_TRYOUT_TYPE = "key_tryout_type"
        const val EXTRA_PACKAGE_NAME = "key_package_name"
        const val EXTRA_SOURCE = "key_source"
        const val EXTRA_PAGE_NAME = "page_name"
        const val TYPE_THEME = 3

        /** Tries the item of [type] (a font, sticker or text face). */
        @JvmStatic
        fun newIntent(context: Context, type: Int, source: String?, trackSpec: TrackSpec?): Intent =
            Intent(context, TryoutKeyboardActivity::class.java)
                .putExtra(EXTRA_TRYOUT_TYPE, type)
                .putExtra(EXTRA_SOURCE, source)
                .also { TrackUtils.putTrackSpec(it, trackSpec) }

        /** Tries the theme [packageName]. */
        @JvmStatic
        fun newIntent(context: Context, packageName: String?, source: String?, trackSpec: TrackSpec?): Intent =
            newIntent(context, TYPE_THEME, source, trackSpec).putExtra(EXTRA_PACKAGE_NAME, packageName)

        @JvmStatic
        fun newIntent(context: Context, packageName: String?, source: String?, pageName: String?, trackSpec: TrackSpec?): Intent =
            newIntent(context, packageName, source, trackSpec).putExtra(EXTRA_PAGE_NAME, pageName)

        @JvmStatic
        fun createIntent(context: Context, type: Int, source: String?, trackSpec: TrackSpec?): Intent =
            newIntent(context, type, source, trackSpec)

        @JvmStatic
        fun createIntent(context: Context, packageName: String?, source: String?, trackSpec: TrackSpec?): Intent =
            newIntent(context, packageName, source, trackSpec)

        @JvmStatic
        fun buildIntent(context: Context, type: Int, source: String?, trackSpec: TrackSpec?): Intent =
            newIntent(context, type, source, trackSpec)
    }
}
