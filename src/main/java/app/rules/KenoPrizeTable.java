/*
 * Holds a list of ten integer pairs, created with each instance. First values run from 11 down to
 * 0 and skip 6 and 5. Second values grow toward both ends, so 11 and 0 both map to 10000, and 10
 * and 1 both map to 100.
 */
package app.rules;

import kotlin.TuplesKt;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class KenoPrizeTable {
    private final List<Pair<Integer, Integer>> prizes = CollectionsKt.listOf(
            new Pair[]{
                    TuplesKt.to(
                            11,
                            10000
                    ), TuplesKt.to(
                    10,
                    100
            ), TuplesKt.to(
                    9,
                    20
            ), TuplesKt.to(
                    8,
                    2
            ), TuplesKt.to(
                    7,
                    1
            ), TuplesKt.to(
                    4,
                    1
            ), TuplesKt.to(
                    3,
                    2
            ), TuplesKt.to(
                    2,
                    20
            ), TuplesKt.to(
                    1,
                    100
            ), TuplesKt.to(
                    0,
                    10000
            )} );

    /**
     * Returns the same list object on each call, so every caller shares one instance.
     */
    public final List<Pair<Integer, Integer>> getPrizes() {
        return this.prizes;
    }
}
