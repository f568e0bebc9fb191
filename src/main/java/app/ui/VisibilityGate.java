package app.ui;

import j7.RefreshController;

public final class VisibilityGate {

    public final RefreshController refreshController;

    public VisibilityGate(RefreshController refreshController) {
        this.refreshController = refreshController;
    }

    /**
     * Initializes AdManager on each check where the controller reports that a refresh is needed.
     */
    public final void checkAndRefresh() {
        if (refreshController.needsRefresh()) {
            AdManager.initialize();
        }

    }
}
