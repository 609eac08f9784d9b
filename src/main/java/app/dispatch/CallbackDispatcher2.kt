/*
 * Runs one of 25 actions: kinds 0 to 23 each have a case, and every other kind falls to
 * ResultSource.deliver. Each instance fixes target, argument and kind, and run() casts the pair to
 * the types that kind expects, so a mismatch only shows up as ClassCastException when it runs.
 * Kinds 0 to 11 and 20 to 23 forward the pair unchanged. The rest handle event retry bookkeeping,
 * player, video and network notifications, date format errors, task completion and bottom sheet
 * setup.
 */
package app.dispatch

import android.content.res.Resources
import android.util.Pair
import android.view.View
import android.webkit.WebView
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraRepository
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import com.applovin.exoplayer2.l.w_2
import com.applovin.exoplayer2.m.n_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.impl.adview.q_2
import com.applovin.impl.sdk.ae_2
import com.applovin.sdk.AppLovinAd
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.impl.i9_2
import com.chartboost.sdk.impl.n1_2
import com.chartboost.sdk.impl.q9_2
import com.chartboost.sdk.impl.w6_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.datepicker.UtcCalendars
import com.google.android.material.textfield.TextInputLayout
import com.ikeyboard.theme.aesthetic.butterfly.R
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.Callable
import app.ads2.BindingEvent
import app.ads2.BindingHost
import app.ads2.BindingObserver
import app.ads2.BindingRelay
import app.ads2.HomeBindingFragment
import events.EventRetryState
import player.SourceList
import preview.PreviewSheetFragment
import render.RenderTarget
import results.ResultSource
import source.SourceInfo
import tasks.SettableTask
import util.NetworkTypeObserver
import video.VideoListener

class CallbackDispatcher2(val target: Any?, val argument: Any?, val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kinds 0 to 11 hand target and argument to a library method unchanged.
            0 -> Camera2CameraControl.a(target as Camera2CameraControl, argument as CallbackToFutureAdapter.Completer<Void>)
            1 -> CameraRepository.b(target as CameraRepository, argument as CameraInternal)
            2 -> com.applovin.exoplayer2.b.g.a_2.d(target as com.applovin.exoplayer2.b.g.a_2, argument as Exception)
            3 -> w_2.a(target as w_2, argument as w_2.b_2)
            4 -> n_2.a_2.j(target as n_2.a_2, argument as o_2)
            5 -> q_2.e(target as q_2, argument as AppLovinAd)
            6 -> ae_2.a(target as ae_2, argument as WebView)
            7 -> com.applovin.impl.sdk.n_2.j(target as com.applovin.impl.sdk.n_2, argument as String)
            8 -> i9_2.c(target as RewardedCallback, argument as Rewarded)
            9 -> n1_2.c(target as BannerCallback, argument as Banner)
            10 -> q9_2.a(target as StartCallback, argument as StartError)
            11 -> w6_2.a(target as InterstitialCallback, argument as Interstitial)
            12 -> {
                val responseCode = target as Int
                val processedEvents = argument as List<Map<String, Any>>
                // Codes in acceptedCodes need nothing, and a code in neither set drops the batch
                // without requeueing it.
                if (!EventRetryState.acceptedCodes.contains(responseCode)) {
                    if (EventRetryState.retryCodes.contains(responseCode)) {
                        // Retries are capped: while retryCount is 0 to 4, the batch is requeued
                        // and the count rises, so the sixth retryable failure in a row clears the
                        // whole pending queue, not just this batch, and resets the count.
                        if (EventRetryState.retryCount >= 5) {
                            EventRetryState.pendingEvents().clear()
                            EventRetryState.retryCount = 0
                        } else {
                            // Inserting at index 0 keeps the failed batch ahead of events queued
                            // since.
                            EventRetryState.pendingEvents().addAll(0, processedEvents)
                            EventRetryState.retryCount++
                        }
                    }
                }
            }
            13 -> {
                val forwarder = target as SourceList.EventForwarder
                val periodInfo = argument as Pair<*, *>
                // The pair must hold an Int first and a PeriodKey second, and the listener is read
                // from the outer list when run() executes.
                forwarder.outer.eventListener.onPeriodEvent(periodInfo.first as Int, periodInfo.second as SourceInfo.PeriodKey)
            }
            14 -> {
                val event = target as com.google.android.exoplayer2.drm.e_2.a_2
                (argument as com.google.android.exoplayer2.drm.e_2).B(event.a, event.b)
            }
            15 -> {
                // The network type is read when this runs, not when it was posted, so the listener
                // gets the value current at delivery.
                val observer = target as NetworkTypeObserver
                (argument as NetworkTypeObserver.Listener).onNetworkTypeChanged(observer.currentNetworkType())
            }
            16 -> {
                val dispatcher = target as VideoListener.Dispatcher
                val name = argument as String
                dispatcher.listener.onEvent(name)
            }
            17 -> {
                val validator = target as com.google.android.material.datepicker.c
                val pattern = argument as String
                val layout: TextInputLayout = validator.a
                val format: DateFormat = validator.b
                val context = layout.context
                // The error joins three resource strings with newlines: the invalid-format
                // message, the expected pattern with its spaces turned into non-breaking spaces so
                // it does not wrap, and an example built from today's UTC date formatted with the
                // validator's DateFormat.
                layout.error = androidx.appcompat.app.StringParts.join(
                    context.getString(R.string.mtrl_picker_invalid_format),
                    "\n",
                    String.format(context.getString(R.string.mtrl_picker_invalid_format_use), pattern.replace(' ', '\u00a0')),
                    "\n",
                    String.format(
                        context.getString(R.string.mtrl_picker_invalid_format_example),
                        validator.c(format.format(Date(UtcCalendars.today().timeInMillis)))
                    )
                )
                // validator.a() runs only after the error text has been set on the layout.
                validator.a()
            }
            18 -> {
                val task = target as Callable<*>
                val callback = argument as SettableTask.Callback
                // Unlike kind 20 in ActionRunner, a failure goes to fail and is not rethrown, so
                // run() returns normally; callback must be a SettableTask.Completion.
                try {
                    val result = task.call()
                    (callback as SettableTask.Completion).future.set(result)
                } catch (e: Exception) {
                    (callback as SettableTask.Completion).fail(e)
                }
            }
            19 -> {
                val fragment = target as PreviewSheetFragment
                val view = argument as View
                // Same best-effort sheet setup as the detail and picker sheets: a transparent
                // parent background and a peek height equal to the system display height, skipped
                // once the fragment is detached.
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
            // Kinds 20 to 23 forward a binding event or render target unchanged.
            20 -> HomeBindingFragment.onBindingEvent(target as HomeBindingFragment, argument as BindingEvent)
            21 -> BindingObserver.handle(target as BindingObserver, argument as BindingEvent)
            22 -> BindingRelay.Forwarder.forward(target as BindingRelay, argument as BindingEvent)
            23 -> RenderTarget.attach(target as BindingHost, argument as RenderTarget)
            else -> ResultSource.deliver(target as ResultSource, argument as Consumer<*>)
        }
    }
}
