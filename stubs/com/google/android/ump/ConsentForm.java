/* Stand-in for Google User Messaging Platform (UMP consent SDK), which no registry serves: consent is not required and ads may be requested, unless a test calls UserMessagingPlatform.setConsentRequired. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
