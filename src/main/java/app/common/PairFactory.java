package app.common;

import kotlin.Pair;

public abstract class PairFactory {

    /**
     * Untyped pair, so either slot may hold null.
     */
    public static final Pair create(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
