// Stand-in for Google Mobile Ads' AdError: the SDK is not served here. It answers as an ad service with no
// inventory and uses no network; the README names it.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
