package com.bralerix.ui.puzzle.create

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** Shows how far saving the made wallpaper has come; it closes when saving ends either way. */
class SaveProgressDialog(context: Context) : Dialog(context) {
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    init {
        setContentView(progressBar)
        setCancelable(false)
    }

    fun updateProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun onCompleted() = dismiss()

    fun onFailed() = dismiss()
}
