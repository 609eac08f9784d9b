package com.bralerix.ui.dialog.appexchange

/** The partner app that an exchange offer promotes, with its store page, title and icon. */
data class AppContent(val gpUrl: String?, val title: String? = null, val icon: String? = null)
