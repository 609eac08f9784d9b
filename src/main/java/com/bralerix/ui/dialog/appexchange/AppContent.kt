package com.bralerix.ui.dialog.appexchange

/** The partner app that an exchange offer promotes, with its store page. */
data class AppContent(val gpUrl: String?)
