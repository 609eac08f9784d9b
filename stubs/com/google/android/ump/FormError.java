/* Stand-in for Google User Messaging Platform (UMP consent SDK), which no registry serves: consent is not required and ads may be requested, unless a test calls UserMessagingPlatform.setConsentRequired. */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
