/*
 * Splits the numbers 1 to 30 two ways: into three colour groups of ten, and into a low half and a
 * high half. The numbers 31 to 33 form a separate symbol group.
 */
package app.rules;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * Fixed number lists built once at class load. Each getter returns the field of its own name.
 */
public abstract class LotteryNumberGroups {
    private static final List<Integer> symbolNumbers = CollectionsKt.listOf( 31, 32, 33 );
    /**
     * Each colour list is sorted in ascending order, no number appears in two colours, and
     * together the three colours cover 1 to 30 exactly once.
     */
    private static final List<Integer> redNumbers = CollectionsKt.listOf( 2, 5, 6, 7, 10, 15, 20, 21, 25, 28 );
    private static final List<Integer> greenNumbers = CollectionsKt.listOf( 3, 4, 12, 13, 17, 18, 19, 23, 26, 29 );
    private static final List<Integer> blueNumbers = CollectionsKt.listOf( 1, 8, 9, 11, 14, 16, 22, 24, 27, 30 );
    /**
     * IntRange includes both ends, so each half holds 15 numbers.
     */
    private static final List<Integer> lowHalf = CollectionsKt.toList( new IntRange( 1, 15 ) );
    private static final List<Integer> highHalf = CollectionsKt.toList( new IntRange( 16, 30 ) );

    public static List<Integer> getBlueNumbers() {
        return blueNumbers;
    }

    public static List<Integer> getGreenNumbers() {
        return greenNumbers;
    }

    public static List<Integer> getHighHalf() {
        return highHalf;
    }

    public static List<Integer> getLowHalf() {
        return lowHalf;
    }

    public static List<Integer> getRedNumbers() {
        return redNumbers;
    }

    public static List<Integer> getSymbolNumbers() {
        return symbolNumbers;
    }
}
