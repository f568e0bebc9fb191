// Library lambdas (a node cast and an integer pair built from two numbers) split from CalculatorDispatcher; kept out of the build because the served library is built instead.
package app.calc2;

import geometry.IntPair;
import graph.CalcNode;
import runtime.CalcNodeImpl;

import java.util.List;

public final class CalculatorDispatcherLibrary {
    public final int kind;

    public CalculatorDispatcherLibrary(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the node only when it is a CalcNodeImpl, and null otherwise. A null argument passes
     * the cast and also returns null.
     */
    private final Object asCalcNode(Object it) {
        CalcNode calcNode = (CalcNode) it;
        if (calcNode instanceof CalcNodeImpl) {
            return (CalcNodeImpl) calcNode;
        }
        return null;
    }

    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 27:
                return asCalcNode(p1);
            // Any kind without a case, including negative ones, builds a pair from the first two
            // list numbers. intValue truncates toward zero.
            default: {
                List list = (List) p1;
                return new IntPair(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
        }
    }
}
