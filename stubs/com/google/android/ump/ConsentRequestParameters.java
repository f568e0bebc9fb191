// Stand-in for the User Messaging Platform's ConsentRequestParameters: the consent library is not served here.
// It answers that no consent is required and uses no network; the README names it.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
