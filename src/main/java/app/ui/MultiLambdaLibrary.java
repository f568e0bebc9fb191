// Library restart lambda (Compose foundation LazyLayoutPinnableItem) split from MultiLambda; kept out of the build because the served library is built instead.
package app.ui;

import core.UnitValue;

import function.Func2;

import app.calculator.tasks.ComposableLambda;
import lazylayout.PinnableItems;
import lazylayout.PinnedItems;
import runtime.ComposerUtils;
import runtime.UiComposer;

/**
 * Replays one pinnableItem call when Compose restarts its scope; the constructor fixes kind at 2,
 * so the switch in invoke only ever takes its default branch.
 */
public final class MultiLambdaLibrary implements Func2 {
    public final int kind;
    public final Object first;
    public final int firstInt;
    public final Object second;
    public final Object content;
    public final int secondInt;

    /**
     * The pinned items and the content are held in Object fields and cast back to their types in
     * invoke.
     */
    public MultiLambdaLibrary(Object first, int firstInt, PinnedItems second, ComposableLambda content, int secondInt) {
        kind = 2;
        this.first = first;
        this.firstInt = firstInt;
        this.second = second;
        this.content = content;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            default: {
                PinnedItems pinnedItems = (PinnedItems) this.second;
                ComposableLambda itemContent = (ComposableLambda) this.content;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // Only secondInt serves as the changed flags, with bit 0 set before
                // updateChangedFlags; firstInt goes through as an ordinary argument, and the
                // integer handed to invoke is ignored.
                int flags = ComposerUtils.updateChangedFlags(secondInt | 1);
                PinnableItems.pinnableItem(this.first, firstInt, pinnedItems, itemContent, composer, flags);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
