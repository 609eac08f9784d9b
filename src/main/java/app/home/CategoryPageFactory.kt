package app.home

import androidx.fragment.app.Fragment

/** Builds the theme-grid page of one keyboard-theme category (see HomeCategoryPageFactory). */
object CategoryPageFactory {
    fun create(key: String, title: String): Fragment = ThemeListFragment.newInstance(key, title)
}
