/*
 * Generic helper that builds a new Kotlin Pair from two values, keeping their static types A and
 * B.
 */
package app.common;

import kotlin.Pair;

public abstract class PairFactory {

    public static final <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<>(first, second);
    }
}
