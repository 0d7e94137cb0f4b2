package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentForm (see UserMessagingPlatform); no form is
 * ever shown, only its dismissal listener is used.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
