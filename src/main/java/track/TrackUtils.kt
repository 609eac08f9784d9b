/*
 * Turns a TrackSpec into an ordered parameter set, maps a lock to its unlock label and moves specs
 * between intents. Most methods are aliases that delegate to one implementation: toParams,
 * toUnlockList, putLock, fillFromIntent, copyFrom or parseTrackSpec. The context-taking factories
 * ignore their argument and each return an empty TrackParams.
 */
package track

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bralerix.plugin.track.TrackSpec
import com.zalrara.kikaguide.moduleBussiness.Lock
import tracking.TrackerHelper.TrackParams

/**
 * Builds event parameters and carries a [TrackSpec] from screen to screen in the intent extra
 * "track_spec".
 */
object TrackUtils {
    /**
     * The key under which putTrackSpec writes the parcelable spec and parseTrackSpec reads it
     * back.
     */
    private const val EXTRA_TRACK_SPEC = "track_spec"

    /** A fresh parameter set; the context is the caller's, for parameters that need one. */
    @JvmStatic
    fun createExtra(context: Any?): TrackParams = TrackParams()

    @JvmStatic
    fun createParams(context: Any?): TrackParams = TrackParams()

    @JvmStatic
    fun newParams(context: Any?): TrackParams = TrackParams()

    @JvmStatic
    fun newExtra(context: Any?): TrackParams = TrackParams()

    @JvmStatic
    fun createTrackParams(context: Any?): TrackParams = TrackParams()

    @JvmStatic
    fun commonParams(context: Any?): TrackParams = TrackParams()

    @JvmStatic
    fun buildContextExtra(context: Any?): TrackParams = TrackParams()

    /** The parameters of [source]: a spec's fields and extras, or a fresh set for a context. */
    @JvmStatic
    fun buildParams(source: Any?): TrackParams = when (source) {
        is TrackSpec -> toParams(source)
        is TrackParams -> source
        else -> TrackParams()
    }

    @JvmStatic
    fun toParams(spec: TrackSpec?): TrackParams {
        // A null spec yields an empty set rather than null, so callers can chain on the result.
        val params = TrackParams()
        if (spec == null) return params
        // Fixed fields go in first, in this order, and extras are merged last. An extra with the
        // same name as a field replaces that field's value but keeps its place.
        params.put("key", spec.key)
        params.put("title", spec.title)
        params.put("type", spec.type)
        params.put("page_name", spec.pageName)
        params.put("unlock_type", spec.unlockType)
        params.put("unlock_list", spec.unlockList)
        params.putAll(spec.extras)
        return params
    }

    @JvmStatic
    fun toExtra(spec: TrackSpec?): TrackParams = toParams(spec)

    @JvmStatic
    fun buildExtra(spec: TrackSpec?): TrackParams = toParams(spec)

    /**
     * Merges the spec's parameters into params, replacing same-named entries, and returns the same
     * params object.
     */
    @JvmStatic
    fun appendSpec(params: TrackParams, spec: TrackSpec?): TrackParams = params.putAll(toParams(spec).values)

    @JvmStatic
    fun applySpec(params: TrackParams, spec: TrackSpec?): TrackParams = appendSpec(params, spec)

    /** The unlock kind that a lock asks for, as reported in "unlock_list" / "unlock_type". */
    @JvmStatic
    fun toUnlockList(lock: Lock?): String = when (lock?.type) {
        // A null lock or any other type falls through to "free"; for example, a coin lock reports
        // "coin".
        Lock.LOCK_VIDEO -> "ad"
        Lock.LOCK_COIN -> "coin"
        Lock.LOCK_VIP -> "vip"
        else -> "free"
    }

    @JvmStatic
    fun getUnlockList(lock: Lock?): String = toUnlockList(lock)

    @JvmStatic
    fun unlockList(lock: Lock?): String = toUnlockList(lock)

    @JvmStatic
    fun putLock(spec: TrackSpec, lock: Lock?) {
        // Sets only unlockType; unlockList keeps whatever it held.
        spec.unlockType = toUnlockList(lock)
    }

    @JvmStatic
    fun addLock(spec: TrackSpec, lock: Lock?) = putLock(spec, lock)

    @JvmStatic
    fun applyLock(spec: TrackSpec, lock: Lock?) = putLock(spec, lock)

    /** Fills [spec] from the intent that opened the screen: its spec, then its page name. */
    @JvmStatic
    fun fillFromIntent(spec: TrackSpec, intent: Intent?) {
        if (intent == null) return
        // The intent's spec is copied in first. The page_name extra is used only if the spec still
        // has no page name afterwards, and a missing extra leaves it empty.
        fillSpec(spec, parseTrackSpec(intent))
        if (spec.pageName.isEmpty()) spec.pageName = intent.getStringExtra("page_name") ?: ""
    }

    @JvmStatic
    fun appendIntentExtras(spec: TrackSpec, intent: Intent?) = fillFromIntent(spec, intent)

    @JvmStatic
    fun putIntentParams(spec: TrackSpec, intent: Intent?) = fillFromIntent(spec, intent)

    @JvmStatic
    fun fillSpec(spec: TrackSpec, from: TrackSpec?) = spec.copyFrom(from)

    @JvmStatic
    fun copy(spec: TrackSpec, from: TrackSpec?) = spec.copyFrom(from)

    @JvmStatic
    fun copyTrack(spec: TrackSpec, from: TrackSpec?) = spec.copyFrom(from)

    @JvmStatic
    fun parseTrackSpec(intent: Intent?): TrackSpec? {
        if (intent == null) return null
        // From API 33 the type-checked overload is used; older releases only have the deprecated
        // untyped one.
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_TRACK_SPEC, TrackSpec::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_TRACK_SPEC)
        }
    }

    @JvmStatic
    fun parseSpec(intent: Intent?): TrackSpec? = parseTrackSpec(intent)

    @JvmStatic
    fun getTrackSpec(intent: Intent?): TrackSpec? = parseTrackSpec(intent)

    @JvmStatic
    fun putTrackSpec(intent: Intent, spec: TrackSpec?) {
        intent.putExtra(EXTRA_TRACK_SPEC, spec)
    }

    @JvmStatic
    fun attachTrackSpec(intent: Intent, spec: TrackSpec?) = putTrackSpec(intent, spec)

    /** Puts the tracking extras of one screen onto the intent of the next. */
    @JvmStatic
    fun putTrackExtras(intent: Intent, extras: Any?) {
        // A spec is stored as one parcelable under track_spec, while a Bundle or parameter set is
        // spread into separate extras. Any other type, null included, adds nothing.
        when (extras) {
            is TrackSpec -> putTrackSpec(intent, extras)
            is Bundle -> intent.putExtras(extras)
            is TrackParams -> intent.putExtras(extras.toBundle())
        }
    }
}
