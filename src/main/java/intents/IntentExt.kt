package intents

import android.content.Intent

/** The page that opened this one ("key_page_name"), or "". */
fun Intent.getPageName(): String = getStringExtra("key_page_name").orEmpty()
