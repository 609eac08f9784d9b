/*
 * Builds a keyboard panel that shows ZalleRio fonts in a two-column grid, with a back button, a
 * divider, a title and a loading bar tinted from the current theme. onCreate fetches the
 * KeyboardSize state. onCreateView inflates the views, attaches a size pipeline and starts
 * initListData on AppScope, and it sends item clicks to ZalleRioClickListener. onResume and
 * onPause switch `showing`, which the loader checks so it can stop once the panel is hidden. The
 * companion fields hold a font list and its time, and these are shared by every instance.
 */
package app.zallerio.board

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.board.BoardModule
import app.zallerio.adapter.ZalleRioAdapter
import app.cache.AppScope
import app.lifecycle.LiveDataObserver
import app.pipeline.PipelineController
import app.pipeline.size.SizePipeline
import service.ServiceLocator
import service.ServiceType
import app.service.state.StateService
import app.state.ModuleState
import theme.ThemeManager
import app.ui.binding.BoardZalleRioModuleBinding
import com.bralerix.plugin.manager.App as ContextHelper
import com.ikeyboard.theme.aesthetic.butterfly.R
import com.bralerix.zallerio.model.ZalleRioResouce
import kotlinx.coroutines.launch

class BoardZalleRioModule : BoardModule() {

    /**
     * initListData reads and writes these fields. The timestamp is in SystemClock.uptimeMillis
     * units, and while cachedFonts is null any timestamp still yields an empty list.
     */
    companion object {
        @Deprecated(level = DeprecationLevel.WARNING, message = "")
        var cachedFonts: List<ZalleRioResouce>? = null
        @Deprecated(level = DeprecationLevel.WARNING, message = "")
        var cacheTimestamp: Long = 0L
    }

    /**
     * initListData checks this after each remote call and returns early once it is false.
     */
    var showing = false

    private var layoutController: PipelineController? = null
    private var keyboardSizeConfig: ModuleState? = null
    private var sizePipeline: SizePipeline? = null

    override fun onCreateView(parent: ViewGroup): View {
        val ctx = ContextHelper.getContext().apply { setTheme(R.style.AppTheme) }
        val binding = BoardZalleRioModuleBinding.inflate(LayoutInflater.from(ctx))
        val attachView = binding.root
        val aesTheme = ThemeManager.instance
        // These three theme names get a fixed translucent white. Every other theme uses
        // colorMenuBgMask, with translucent black as the fallback.
        when (aesTheme.currentTheme?.name) {
            "Concise", "Dolomite", "Wind" -> attachView.setBackgroundColor(0x33FFFFFF)
            else -> attachView.setBackgroundColor(aesTheme.getThemeColor("colorMenuBgMask", 0x33000000))
        }
        sizePipeline = SizePipeline()
        layoutController = PipelineController(attachView).also {
            // onResume later resets and updates this pipeline.
            it.addPipeline(0, sizePipeline)  // 加入pipeline
            it.setCallback(null)
        }
        // The empty listener makes the root clickable, so taps on empty space are consumed here.
        attachView.setOnClickListener { }

        val suggestedColorMenuIcon: Int = aesTheme.getThemeColor("colorSuggested", 0x00000000)
        binding.backBtn.apply {
            setColorFilter(suggestedColorMenuIcon, PorterDuff.Mode.MULTIPLY)
            setOnClickListener {
                close()
            }
        }
        // This keeps the RGB of the suggested colour and forces the alpha to 0x33. For example,
        // 0xFF112233 becomes 0x33112233.
        binding.divider.setBackgroundColor(0x33000000 or (suggestedColorMenuIcon and 0x00FFFFFF))
        binding.title.setTextColor(suggestedColorMenuIcon)
        binding.loadingBar.apply {
            indeterminateTintList = ColorStateList.valueOf(suggestedColorMenuIcon)
        }
        binding.moreLayout.setOnClickListener { }


        val adapter = ZalleRioAdapter()
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(ctx, 2)
            setAdapter(adapter)
        }
        // The load runs in AppScope, which is not tied to this module, so `showing` is the
        // loader's only signal that the panel has closed.
        AppScope.launch {
            initListData(this@BoardZalleRioModule, adapter, binding)
        }
        val clickListener = ZalleRioClickListener(ctx, this)
        adapter.itemClick.observeForever(LiveDataObserver(clickListener))

        return attachView
    }

    override fun onDestroy() {
        layoutController?.release()
        // The state is released and cleared only when its id is not blank. Otherwise the reference
        // is kept.
        keyboardSizeConfig?.let {
            val order = it.id
            if (!order.isNullOrBlank()) {
                it.release()
                keyboardSizeConfig = null
            }
        }
    }

    override fun isShowing(): Boolean {
        return showing
    }

    override fun onPause() {
        showing = false
    }

    override fun onCreate(intent: Intent) {
        // onResume uses this state. If it is null there, only the pipeline update runs.
        keyboardSizeConfig = (ServiceLocator.get(ServiceType.SERVICE_STATE) as StateService)
            .getState("BoardLayoutModule", "KeyboardSize")
    }

    override fun onResume() {
        super.onResume()
        showing = true
        // When a current size exists, the pipeline is reset and the state is told to reset. The
        // update at the end runs in every case.
        if (keyboardSizeConfig?.current() != null) {
            sizePipeline?.reset()
            keyboardSizeConfig?.send("reset_size_pipeline", null)
        }
        sizePipeline?.update()
    }
}
