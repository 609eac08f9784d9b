/* Stand-in for Google User Messaging Platform (UMP consent SDK), which no registry serves: consent is not required and ads may be requested, unless a test calls UserMessagingPlatform.setConsentRequired. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean consentRequired;
    private static boolean consentGiven;

    private static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // As the SDK does, the answer comes later on the main thread.
            MAIN.post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return !consentRequired || consentGiven;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return consentRequired ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }
    };

    private UserMessagingPlatform() {
    }

    /** Test hook of this stand-in: consent is required and not yet given (false: not required). */
    public static void setConsentRequired(boolean required) {
        consentRequired = required;
        consentGiven = false;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    /** There is no form to show: where consent is required the user is taken to accept it, then the form is dismissed. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        MAIN.post(() -> {
            if (consentRequired) consentGiven = true;
            listener.onConsentFormDismissed(null);
        });
    }
}
