package com.bralerix.ui.themes.download.recommend.theme

import androidx.appcompat.app.AppCompatActivity

/** The recommended-themes page after a download; its close button leaves it. */
class RecommendThemeActivity : AppCompatActivity() {
    companion object
}
