package app.ui;

public final class AdDismissCallback extends u5.s_2 {
    public AdDismissCallback() {
    }

    @Override
    public final void a() {
        // Whether the show ends or fails, the used ad is dropped and another is loaded.
        AdManager.pendingAd = null;
        AdManager.isShowing = false;
        AdManager.loadAd();
    }

    @Override
    public final void c(d6.j_2 error) {
        AdManager.pendingAd = null;
        AdManager.isShowing = false;
        AdManager.loadAd();
    }
}
