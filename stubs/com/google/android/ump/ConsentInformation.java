// Stand-in for the User Messaging Platform's ConsentInformation: the consent library is not served here. It
// answers that no consent is required, so ads may be requested, and uses no network; the README names it.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    ConsentInformation() {
    }

    /** No consent is required, so ads may always be requested. */
    public boolean canRequestAds() {
        return true;
    }

    /** There is nothing to ask a server: the update succeeds at once. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
