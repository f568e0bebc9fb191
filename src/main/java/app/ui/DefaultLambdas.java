package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Default content of the components' slots: AppComponents.topBar's trailing slot (RowScope,
 * Composer, changed) draws nothing when the caller gives none.
 */
public final class DefaultLambdas implements Function3 {
    public static final DefaultLambdas emptyTrailing = new DefaultLambdas();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
