/*
 * Collects entries in an insertion-ordered set and writes them into a Bundle under
 * "classes_to_restore" when saveState runs. The constructor passes itself to the given y0_2
 * through q under the key "androidx.savedstate.Restarter".
 */
package app.savedstate;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import b9.CharUtil;
import r0.y0_2;
import u7.KeyValue;
import v7.CollectionUtils;

public final class RestarterState implements StateProvider {
    /**
     * A LinkedHashSet drops duplicates and keeps first-insertion order, and the saved list follows
     * that order.
     */
    public final LinkedHashSet restorers;

    public RestarterState(y0_2 savedStateRegistry) {
        super();
        LinkedHashSet set = new LinkedHashSet();
        this.restorers = set;
        savedStateRegistry.q("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = CharUtil.bundleOf(new KeyValue[0]);
        List list = CollectionUtils.toList(this.restorers);
        ArrayList classes;
        // putStringArrayList needs an ArrayList, so any other List is copied into one first.
        if (list instanceof ArrayList) {
            classes = (ArrayList) list;
        } else {
            classes = new ArrayList(list);
        }

        bundle.putStringArrayList("classes_to_restore", classes);
        return bundle;
    }
}
