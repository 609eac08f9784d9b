package com.bralerix.data.model

import com.bralerix.ui.main.home2.data.HomeBannerConfig

/**
 * The head row of the "hot" theme grid: the slideshow banner and the first two themes beside it.
 */
class ThemeTopItem(val bannerData: HomeBannerConfig, val themeList: List<ThemePageItem>) : Item
