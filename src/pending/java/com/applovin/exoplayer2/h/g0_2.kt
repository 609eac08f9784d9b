/*
 * A Runnable whose field a selects one of three jobs, with b, c_3, d and e cast to the argument
 * types that job needs. Cases 0 and 1 forward the four values to other functions. Any other value
 * runs an event prediction for a clicked view and stores the predicted event under a path ID.
 */
package com.applovin.exoplayer2.h

import appinfo.AppInfoHolder
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.sdk.AppLovinAd
import org.json.JSONObject
import prediction.EventStore
import prediction.PredictionLogger
import predictor.Predictor
import java.util.Locale

class g0_2(@JvmField val b: Any?, @JvmField val c_3: Any?, @JvmField val d: Any?, @JvmField val e: Any?,
           @JvmField val a: Int): Runnable {
    override fun run() {
        // Every cast runs outside the try below, so an argument of the wrong type throws
        // ClassCastException out of run.
        when (a) {
            0 -> {
                q_2.a_2.a(b as q_2.a_2, c_3 as q_2, d as j_2, e as m_2)
            }
            1 -> {
                com.applovin.impl.sdk.utils.m_2.r(
                    b as AppLovinAdViewEventListener,
                    c_3 as AppLovinAd,
                    d as AppLovinAdView,
                    e as AppLovinAdViewDisplayErrorCode
                )
            }
            else -> {
                val viewData = b as JSONObject
                val buttonText = c_3 as String
                val logger = d as PredictionLogger
                val pathId = e as String
                try {
                    val context = AppInfoHolder.context()
                    // Any failure while getting the name leaves it empty. The holder's cached name
                    // comes first; otherwise the label resource is used, or the non-localized
                    // label when labelRes is 0.
                    val appName = try {
                        com.facebook.internal.t_2.U()
                        val name = AppInfoHolder.appName ?: kotlin.run {
                            val labelRes = context.applicationInfo.labelRes
                            if (labelRes == 0) {
                                context.applicationInfo.nonLocalizedLabel.toString()
                            } else {
                                context.getString(labelRes)
                            }
                        }
                        name
                    } catch (ex: Exception) {
                        ""
                    }
                    // Holds the app name lowercased with the default locale, and is passed to both
                    // feature builders.
                    val language = appName.lowercase(Locale.getDefault())
                    val features = com.facebook.internal.o_2.t(viewData, language)
                    val feature = com.facebook.internal.o_2.z(buttonText, logger.predictionKey, language)
                    if (features != null) {
                        // Only the first prediction is used. It is always saved for pathId, but
                        // "other" is not passed on to handlePrediction, and any exception in this
                        // case is swallowed.
                        val predict = Predictor.predict(Predictor.ModelKind.MTML_APP_EVENT_PREDICTION, arrayOf(features), arrayOf(feature))
                        if (predict != null) {
                            val event = predict[0]
                            EventStore.save(pathId, event)
                            if (event != "other") {
                                PredictionLogger.handlePrediction(event, buttonText, features)
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }
}
