package app.ui;

import com.google.android.gms.internal.ads.dq;

public final class AdLoadCallback extends g6.b_2 {
    public AdLoadCallback() {
    }

    @Override
    public final void d(Object obj) {
        g6.a_2 ad = (g6.a_2) obj;
        AdManager.pendingAd = (dq) ad;
        AdManager.isLoading = false;
    }

    @Override
    public final void b(u5.k_2 error) {
        // Both outcomes clear isLoading so loadAd() can run again. A failure leaves pendingAd
        // null.
        AdManager.pendingAd = null;
        AdManager.isLoading = false;
    }
}
