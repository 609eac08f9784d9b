package helper

import android.content.Intent
import android.os.Bundle
import track.TrackUtils

/** The page name the opening screen handed on in the intent's track spec; empty when none. */
fun readPageName(intent: Intent): String = TrackUtils.parseTrackSpec(intent)?.pageName.orEmpty()

/** The source the opening screen put in the page's arguments. */
fun readTrackSource(args: Bundle): String? = args.getString("key_source")
