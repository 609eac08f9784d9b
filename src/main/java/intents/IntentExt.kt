package intents

import android.content.Intent

/** The page that opened this one ("key_page_name"), or "". */
fun Intent.getPageName(): String = getStringExtra("key_page_name").orEmpty()

/** Where the user came from ("key_source"). */
fun Intent.extractSource(): String? = IntentExtras.getSource(this)
