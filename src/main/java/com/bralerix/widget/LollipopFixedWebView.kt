package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the partner page. The app's minimum SDK (24) is past the Android 5.x WebView
 * inflation fault that the name refers to, so no workaround is needed here.
 */
class LollipopFixedWebView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
