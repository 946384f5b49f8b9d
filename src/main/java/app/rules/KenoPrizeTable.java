package app.rules;

import Up.B_2;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Ten fixed pairs. The second values mirror around the middle: 10000, 100, 20, 2, 1 for 11 down to
 * 7, then 1, 2, 20, 100, 10000 for 4 down to 0.
 */
public final class KenoPrizeTable {
    private final List prizes = CollectionsKt.q(
            (Pair[]) new Pair[]{
                    B_2.a(
                            11,
                            10000
                    ), B_2.a(
                    10,
                    100
            ), B_2.a(
                    9,
                    20
            ), B_2.a(
                    8,
                    2
            ), B_2.a(
                    7,
                    1
            ), B_2.a(
                    4,
                    1
            ), B_2.a(
                    3,
                    2
            ), B_2.a(
                    2,
                    20
            ), B_2.a(
                    1,
                    100
            ), B_2.a(
                    0,
                    10000
            )} );

    /**
     * Returns the live list, not a copy.
     */
    public final List getPrizes() {
        return this.prizes;
    }
}
