/*
 * Runs the User Messaging Platform consent flow and tells the host activity when it may proceed,
 * keeping progress in four shared flags. requestConsent asks for an asynchronous consent info
 * update. The success listener either resolves a pending or entrance request when ads are allowed,
 * or loads the consent form, whose dismiss listener re-reads consent and resolves. A failed update
 * also resolves, except for the entrance type. Every resolution goes through showConsentForm,
 * which calls onConsentResolved on the host. Listeners hold weak references and stop silently if
 * the activity is gone or finishing.
 */
package app.consent

import analytics.Analytics
import android.app.Activity
import android.preference.PreferenceManager
import android.util.Log
import logging.DebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import core.AppContextHolder
import java.lang.ref.WeakReference
import privacy.PrivacyPolicyManager

object ConsentManager {
    private const val PREF_IS_AGREE = "isAgree"
    /**
     * Request type 3 is the privacy entrance. It skips the once-per-request guard and reports
     * privacyRequired from the UMP privacy options status.
     */
    private const val TYPE_PRIVACY_ENTRANCE = 3

    /**
     * Set when the host still awaits a resolution because ads could not be requested at request
     * time. The listeners clear it.
     */
    var consentFormPending: Boolean = false
    /**
     * True only while the type 1 path is loading or showing the consent form.
     */
    var formLoading: Boolean = false
    /**
     * Latest canRequestAds value from UMP, refreshed at request time and in both the success and
     * dismiss listeners.
     */
    var canRequestAds: Boolean = false
    /**
     * Lets non-entrance types notify the host at most once per request. requestConsent resets it.
     */
    var formShowing: Boolean = false

    /**
     * Must be implemented by an Activity, because requestConsent does nothing for any other host.
     */
    interface ConsentHost {
        fun getWaitSeconds(): Int
        fun onConsentResolved(privacyRequired: Boolean)
    }

    /**
     * 请求隐私政策弹窗显示与否的信息
     */
    fun requestConsent(host: ConsentHost, requestType: Int) {
        val activity = host as? Activity ?: return
        formShowing = false
        // For type 2, if an earlier call already found ads allowed, the update is skipped and the
        // host is resolved at once with privacyRequired true.
        if (requestType == 2 && canRequestAds) {
            showConsentForm(activity, null, requestType)
            return
        }
        consentFormPending = false
        formLoading = false
        formShowing = false
        val request = ConsentRequestParameters.Builder().apply {
            setTagForUnderAgeOfConsent(false)
        }.build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // The listeners run later and read the flags set below.
        consentInformation.requestConsentInfoUpdate(
            activity,
            request,
            ConsentInfoSuccessListener(activity, consentInformation, requestType),
            ConsentInfoFailureListener(activity, consentInformation, requestType)
        )
        // Read right after starting the update, so it reflects the consent status UMP already has
        // stored.
        canRequestAds = consentInformation.canRequestAds()
        if (canRequestAds) {
            // With ads already allowed, non-entrance types are not marked pending, so the success
            // listener does not resolve them again.
            if (requestType == TYPE_PRIVACY_ENTRANCE) {
                showConsentForm(activity, consentInformation, requestType)
            }
        } else {
            consentFormPending = true
        }
        if (DebugSettings.enabled) {
            Log.d("GDPR", "step 0 -> -> canRequest: $canRequestAds")
        }
    }

    /**
     * 回调宿主是否需要隐私选项，非隐私入口类型只回调一次
     */
    fun showConsentForm(activity: Activity, consentInformation: ConsentInformation?, requestType: Int) {
        // The entrance type bypasses this guard and can notify the host on every call.
        if (requestType != TYPE_PRIVACY_ENTRANCE && formShowing) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // For example, type 1 always gives true. Type 3 gives true only when UMP reports the
        // privacy options as REQUIRED, and false when the information is null.
        val privacyRequired =
            requestType != TYPE_PRIVACY_ENTRANCE || consentInformation?.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        formShowing = true
        if (activity is ConsentHost) {
            activity.onConsentResolved(privacyRequired)
        }
    }

    /**
     * Keeps weak references so that a callback still pending does not hold the activity.
     */
    class ConsentInfoSuccessListener(
        activity: Activity,
        consentInformation: ConsentInformation?,
        private val requestType: Int
    ) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
        private val activityRef = WeakReference(activity)
        private val consentInfoRef = WeakReference(consentInformation)
        override fun onConsentInfoUpdateSuccess() {
            val activity = activityRef.get() ?: return
            val consentInformation = consentInfoRef.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            canRequestAds = consentInformation.canRequestAds()
            if (DebugSettings.enabled) {
                Log.d("GDPR", "step 1 success canRequest: $canRequestAds")
            }
            if (canRequestAds) {
                // Resolves only a pending request or the entrance type, then clears pending so a
                // later callback cannot resolve it again.
                if (consentFormPending || requestType == TYPE_PRIVACY_ENTRANCE) {
                    showConsentForm(activity, consentInformation, requestType)
                    consentFormPending = false
                }
            } else {
                // Ads are still not allowed here. When the stored isAgree flag is false,
                // can_show_privacy is written false in the app-wide default preferences.
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val notAgreed = !sharedPreferences.getBoolean(PREF_IS_AGREE, false)
                if (notAgreed) {
                    if (DebugSettings.enabled) {
                        Log.d("GDPR", "step 1 no show privacy")
                    }
                    PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getInstance().getContext())
                        .edit()
                        .putBoolean("can_show_privacy", false)
                        .apply()
                }
                if (requestType == 1) {
                    // With getWaitSeconds at 81 the form is skipped and only a pending request is
                    // resolved. At 80 the form is still loaded.
                    if (activity is ConsentHost && activity.getWaitSeconds() > 80) {
                        if (DebugSettings.enabled) {
                            Log.d("GDPR", "step 1 GDPR wait out time")
                        }
                        if (consentFormPending) {
                            showConsentForm(activity, consentInformation, requestType)
                            consentFormPending = false
                        }

                    } else {
                        if (DebugSettings.enabled) {
                            Log.d("GDPR", "step 1 GDPR load and show form")
                        }
                        // Pending is cleared because the dismiss listener resolves the request
                        // once the form closes.
                        consentFormPending = false
                        formLoading = true
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
                            ConsentFormDismissListener(
                                activity,
                                consentInformation,
                                notAgreed,
                                requestType
                            )
                        )
                    }
                } else {
                    // Other types load the form without the wait check and leave formLoading and
                    // pending unchanged.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity,
                        ConsentFormDismissListener(
                            activity,
                            consentInformation,
                            notAgreed,
                            requestType
                        )
                    )
                }
            }
        }
    }

    /**
     * On failure, non-entrance types still resolve with privacyRequired true.
     */
    class ConsentInfoFailureListener(
        activity: Activity,
        consentInformation: ConsentInformation?,
        private val requestType: Int
    ) : ConsentInformation.OnConsentInfoUpdateFailureListener {
        private val activityRef = WeakReference(activity)
        private val consentInfoRef = WeakReference(consentInformation)
        override fun onConsentInfoUpdateFailure(requestConsentError: FormError) {
            val activity = activityRef.get() ?: return
            // If the information object was collected, nothing below runs, not even the pending
            // reset.
            val consentInformation = consentInfoRef.get() ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            if (DebugSettings.enabled) {
                Log.e(
                    "GDPR",
                    String.format("step 2 fail info %s: %s", requestConsentError.errorCode, requestConsentError.message)
                )
            }
            if (requestType != TYPE_PRIVACY_ENTRANCE) {
                showConsentForm(activity, consentInformation, requestType)
            }

            // Cleared on every path that reaches here, including the entrance type, which resolves
            // nothing.
            consentFormPending = false
        }

    }

    /**
     * notAgreed holds the isAgree state read before the form was shown.
     */
    class ConsentFormDismissListener(
        activity: Activity,
        consentInformation: ConsentInformation?,
        private val notAgreed: Boolean,
        private val requestType: Int
    ) : ConsentForm.OnConsentFormDismissedListener {
        private val activityRef = WeakReference(activity)
        private val consentInfoRef = WeakReference(consentInformation)

        override fun onConsentFormDismissed(formError: FormError?) {
            // The form is no longer loading, so the splash stops waiting for it.
            formLoading = false
            val activity = activityRef.get()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            val consentInformation = consentInfoRef.get() ?: return
            // Re-read so the choice just made in the form is reflected.
            canRequestAds = consentInformation.canRequestAds()
            if (DebugSettings.enabled) {
                Log.d(
                    "GDPR",
                    String.format(
                        "step 2 info-> %s: %s , canRequest: $canRequestAds",
                        formError?.errorCode, formError?.message
                    )
                )
            }
            // Only users who had not agreed before get the inner privacy screen and the granted
            // event, and only when ads may now be requested.
            if (notAgreed) {
                DebugSettings.debugCanRequestAds = canRequestAds
                if (DebugSettings.debugCanRequestAds) {
                    PrivacyPolicyManager.showInnerPrivacy(AppContextHolder.getInstance().getContext())
                    Analytics.onConsentGranted()
                }
            }

            // Resolves even when formError is set. For non-entrance types this does nothing if
            // formShowing is already true.
            showConsentForm(activity, consentInformation, requestType)

        }

    }

}
