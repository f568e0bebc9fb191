package app.ui;

import com.google.android.ump.ConsentInformation;

public final class VisibilityGate {

    public final ConsentInformation consentInformation;

    public VisibilityGate(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    /**
     * Initializes AdManager on each check where the consent information allows ad requests.
     */
    public final void checkAndRefresh() {
        if (consentInformation.canRequestAds()) {
            AdManager.initialize();
        }

    }
}
