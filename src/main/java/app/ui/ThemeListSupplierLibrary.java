// Library suppliers (androidx.savedstate compose local error, Compose foundation lazy list state) split from ThemeListSupplier; kept out of the build because the served library is built instead.
package app.ui;

import function.Func0;

import lazy.ListState;

public final class ThemeListSupplierLibrary implements Func0 {
    public final int kind;

    public ThemeListSupplierLibrary(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 4:
                // Always throws, so a supplier of kind 4 never yields a value.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            default:
                return new ListState(0, 0);
        }
    }
}
