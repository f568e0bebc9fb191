// Stand-in for the User Messaging Platform's ConsentForm: the consent library is not served here. It answers
// that no consent is required, so no form is ever shown; the README names it.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
