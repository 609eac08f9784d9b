package app.pipeline

import android.view.View
import app.pipeline.size.SizePipeline
import java.util.TreeMap

/** Holds the pipelines that fit a board's [view] to the keyboard, in their order. */
class PipelineController(private val view: View) {
    private val pipelines = TreeMap<Int, SizePipeline>()
    private var callback: Runnable? = null

    fun addPipeline(order: Int, pipeline: SizePipeline?) {
        if (pipeline == null) return
        pipeline.view = view
        pipelines[order] = pipeline
    }

    /** Told when the pipelines have been released. */
    fun setCallback(callback: Runnable?) {
        this.callback = callback
    }

    fun release() {
        pipelines.values.forEach { it.view = null }
        pipelines.clear()
        callback?.run()
    }
}
