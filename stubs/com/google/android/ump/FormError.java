// Stand-in for the User Messaging Platform's FormError: the consent library is not served here. It answers that
// no consent is required, so no form error ever arises; the README names it.
package com.google.android.ump;

public final class FormError {
    private FormError() {
    }
}
