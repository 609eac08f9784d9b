/*
 * Runs one of 29 actions: kinds 0 to 27 each have a case, and every other kind falls to the web
 * view binding. Each instance holds a fixed target, argument and kind, so it can be posted to any
 * executor or handler as a plain Runnable. The casts inside run() choose the types, and the kind
 * chooses the call they feed. Kinds 0 to 10 only forward the pair to library methods. The higher
 * kinds do their own work: kit detection and event logging, player message delivery, DRM
 * preacquisition, bus delivery, layout sizing, record import, list paging and bottom sheet setup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DispatchQueue
import com.applovin.exoplayer2.m.n_2
import com.applovin.impl.adview.activity.listeners.a_2
import com.applovin.impl.adview.q_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.impl.i9_2
import com.chartboost.sdk.impl.n1_2
import com.chartboost.sdk.impl.w6_2
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.appevents.m_2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.ui.detail.DetailSheetFragment
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import java.util.Objects
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject
import actions.PendingAction
import app.ads.AdLoader
import bus.BusEvent
import bus.Subscriber
import picker.PickerSheetFragment
import player.PlaybackFailure
import player.PlaybackLoop
import player.QueuedMessage
import player.TrackFormat
import sdk.SdkContext
import session.SessionHelper
import store.RecordStore
import tasks.SettableTask
import util.Logger
import video.VideoDimensions
import video.VideoListener
import web.WebContainer

/**
 * target and argument are untyped and only cast inside run(), so if the objects passed do not
 * match the kind, the ClassCastException surfaces when the runnable executes, not at construction.
 */
class ActionRunner(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kinds 0 to 10 pass target and argument unchanged to a library method, and the casts
            // are the only checks made here.
            0 -> Camera2CameraControl.b(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<Void>)
            1 -> (target as DispatchQueue).dispatchAndEnqueue(EmptyCoroutineContext, argument as Runnable)
            2 -> com.applovin.exoplayer2.b.g.a_2.a(target as com.applovin.exoplayer2.b.g.a_2, argument as Exception)
            3 -> n_2.a_2.d(target as n_2.a_2, argument as Exception)
            4 -> a_2.g(target as com.applovin.impl.adview.n_2, argument as Runnable)
            5 -> q_2.f(target as q_2, argument as Context)
            6 -> com.applovin.impl.privacy.a.c.h(target as com.applovin.impl.privacy.a.c, argument as Activity)
            7 -> AppLovinAdServiceImpl.a(target as AppLovinAdServiceImpl, argument as a_2)
            8 -> i9_2.a(target as RewardedCallback, argument as Rewarded)
            9 -> n1_2.d(target as BannerCallback, argument as Banner)
            10 -> w6_2.b(target as InterstitialCallback, argument as Interstitial)
            11 -> {
                val refresher = target as AccessTokenManager
                // The nullable cast lets a null callback through, and it is passed on as is.
                val callback = argument as AccessToken.AccessTokenRefreshCallback?
                refresher.refreshCurrentAccessToken(callback)
            }
            12 -> {
                val applicationContext = target as Context
                val logger = argument as m_2
                val bundle = Bundle()
                // The mask is held in a one-element array so the loop can update it in place; bit
                // i is set when kitClasses[i] loads.
                val included = intArrayOf(0)
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                val kitCount = kitClasses.size
                var index = 0
                // index and bit always advance together, so kitKeys[bit] is the key paired with
                // kitClasses[index]; both arrays hold 11 entries, giving bits 0 to 10.
                var bit = 0
                while (index < kitCount) {
                    val kitClass = kitClasses[index]
                    val moduleKey = kitKeys[bit]
                    try {
                        // Loading succeeds only when the class is on the classpath, and a missing
                        // class leaves its bit clear and its key absent from bundle.
                        Class.forName(kitClass)
                        bundle.putInt(moduleKey, 1)
                        // With only the first two classes present, the mask becomes 1 or 2, which
                        // is 3.
                        included[0] = included[0] or (1 shl bit)
                    } catch (e: ClassNotFoundException) {
                        // kit is not bundled with the app
                    }
                    ++index
                    ++bit
                }
                // Mode 0 is the private mode, and a missing kitsBitmask reads as 0, so an app
                // where no kit class loads never logs the event.
                val preferences = applicationContext.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                val previouslyEncodedSettings = preferences.getInt("kitsBitmask", 0)
                // The new mask is saved before logging, and logging happens only when the mask
                // differs from the stored one, so repeated runs with the same kits log once.
                if (previouslyEncodedSettings != included[0]) {
                    preferences.edit().putInt("kitsBitmask", included[0]).apply()
                    logger.b("fb_sdk_initialize", null, bundle, true, SessionHelper.instance.sessionId)
                }
            }
            13 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                // The context comes from SdkContext rather than from target, so target must be the
                // event name string and argument a Bundle.
                val context = SdkContext.applicationContext()
                m_2(context, null).a(eventName, parameters)
            }
            14 -> (target as com.facebook.internal.g.b_2).onSuccess()
            15 -> {
                val playbackLoop = target as PlaybackLoop
                val message = argument as QueuedMessage
                try {
                    playbackLoop.deliverMessage(message)
                } catch (e: PlaybackFailure) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // After logging, the failure is rethrown wrapped in RuntimeException so it
                    // escapes run() on whatever thread executes this.
                    throw RuntimeException(e)
                }
            }
            16 -> {
                val preacquisition = target as com.google.android.exoplayer2.drm.b_2.e_2
                val format = argument as TrackFormat
                val drmSessionManager = preacquisition.`this$0`
                // Nothing happens unless the manager's p is nonzero and the preacquisition's c is
                // false; t must be set, or requireNonNull throws NullPointerException.
                if (drmSessionManager.p != 0 && !preacquisition.c) {
                    val playbackLooper = drmSessionManager.t
                    Objects.requireNonNull(playbackLooper)
                    preacquisition.b = drmSessionManager.e(
                        playbackLooper,
                        preacquisition.a,
                        format,
                        false
                    )
                    // The preacquisition is added to the manager's n only after b has been
                    // assigned.
                    preacquisition.`this$0`.n.add(preacquisition)
                }
            }
            17 -> {
                val event = target as com.google.android.exoplayer2.drm.e_2.a_2
                (argument as com.google.android.exoplayer2.drm.e_2).C(event.a, event.b)
            }
            18 -> {
                val dispatcher = target as VideoListener.Dispatcher
                val videoSize = argument as VideoDimensions
                // The listener is read from the dispatcher when run() executes, not when the
                // runnable was created.
                dispatcher.listener.onVideoSizeChanged(videoSize)
            }
            19 -> {
                // Only the entry's key is used and it must be a Subscriber; the entry's value is
                // ignored.
                val entry = target as Map.Entry<*, *>
                (entry.key as Subscriber).deliver(argument as BusEvent)
            }
            20 -> {
                val task = target as Runnable
                val callback = argument as SettableTask.Callback
                // A failing task is reported to the completion and then rethrown, so both the
                // completion and the executing thread see it; callback must be a
                // SettableTask.Completion.
                try {
                    task.run()
                } catch (e: Exception) {
                    (callback as SettableTask.Completion).fail(e)
                    throw e
                }
            }
            21 -> {
                val layoutParams = target as ViewGroup.LayoutParams
                val mediaView = argument as MediaView
                // Height is the media view's current width divided by 1.91, rounded half up by
                // adding 0.5 before truncation: width 382 gives 200.5, stored as 200, and width 0
                // gives 0.
                layoutParams.height = (mediaView.width.toFloat() / 1.91f + 0.5f).toInt()
                // Reassigning layoutParams makes the view take up the new height.
                mediaView.layoutParams = layoutParams
            }
            22 -> {
                val adLoader = target as AdLoader
                adLoader.load(argument as Activity)
            }
            23 -> {
                val store = target as RecordStore
                val records = argument as List<HashMap<String, Any?>>
                // Each map is turned into a JSONObject and parsed by fromJson; a record that fails
                // is printed and skipped while the rest still insert, and an empty list inserts
                // nothing.
                for (map in records) {
                    try {
                        store.insert(store.fromJson(JSONObject(map)), true, "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            24 -> (target as PendingAction).perform()
            25 -> {
                val fragment = target as DetailSheetFragment
                val view = argument as View
                // Skipped once the fragment is no longer added, since its sheet may already be
                // gone.
                if (fragment.isAdded) {
                    try {
                        // The sheet is the direct parent of the content view, and its background
                        // is set to colour 0, which is fully transparent.
                        val sheet = view.parent as View
                        sheet.setBackgroundColor(0)
                        val behavior = BottomSheetBehavior.from(sheet)
                        // Peek height uses the full system display height, so the collapsed sheet
                        // can show up to a whole screen; any failure, such as a parent without
                        // BottomSheetBehavior, is swallowed.
                        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                    } catch (e: Exception) {
                        // best effort; the sheet keeps its default layout
                    }
                }
            }
            26 -> {
                val fragment = target as DownloadRecommendFragment
                val newList = argument as List<Item>
                // A null adapter means no list is set up yet, and the page is dropped.
                val adapter = fragment.wallpaperAdapter
                if (adapter != null) {
                    // removeAll drops every loading placeholder; with one trailing placeholder,
                    // the size afterwards equals its old index, so 10 items plus a loader report a
                    // removal at position 10, count 1.
                    if (adapter.items.removeAll { it is LoadingViewItem }) {
                        adapter.notifyItemRangeRemoved(adapter.items.size, 1)
                    }
                    val size = adapter.items.size
                    // An empty page adds nothing, not even a new loader, so the list is left
                    // without a placeholder; otherwise the page plus one loader are inserted at
                    // the old end, and 10 items with 20 new ones give an insert at 10 of 21 items.
                    if (!newList.isEmpty()) {
                        adapter.items.addAll(newList)
                        adapter.items.add(LoadingViewItem(false))
                        adapter.notifyItemRangeInserted(size, newList.size + 1)
                    }
                }
            }
            27 -> {
                // Same best-effort sheet setup as kind 25, applied to the picker sheet.
                val fragment = target as PickerSheetFragment
                val view = argument as View
                if (fragment.isAdded) {
                    try {
                        val sheet = view.parent as View
                        sheet.setBackgroundColor(0)
                        val behavior = BottomSheetBehavior.from(sheet)
                        behavior.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)
                    } catch (e: Exception) {
                        // best effort; the sheet keeps its default layout
                    }
                }
            }
            else -> WebContainer.bindWebView(target as WebContainer, argument as WebView)
        }
    }
}
