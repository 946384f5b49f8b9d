/*
 * Maps a position and a row choice to one of ten drawable ids, held in two fixed lists of five,
 * primary and secondary.
 */
package app.numbers;

import app.lottery.DrawableIds;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NumberOptions {

    private final List<Integer> primary = CollectionsKt.listOf(
            Integer.valueOf(DrawableIds.primaryFirst),
            Integer.valueOf(DrawableIds.primarySecond),
            Integer.valueOf(DrawableIds.primaryThird),
            Integer.valueOf(DrawableIds.primaryFourth),
            Integer.valueOf(DrawableIds.primaryFifth));

    private final List<Integer> secondary = CollectionsKt.listOf(
            Integer.valueOf(DrawableIds.secondaryFirst),
            Integer.valueOf(DrawableIds.secondarySecond),
            Integer.valueOf(DrawableIds.secondaryThird),
            Integer.valueOf(DrawableIds.secondaryFourth),
            Integer.valueOf(DrawableIds.secondaryFifth));

    /**
     * Valid indices run from 0 to 4 in both rows.
     */
    public final int valueAt(int index, boolean primaryRow) {

        // primaryRow picks the list; for example valueAt(2, false) returns
        // DrawableIds.secondaryThird, while valueAt(5, true) returns 0.
        List<Integer> list = primaryRow ? primary : secondary;

        // An index outside the list yields 0.
        return index >= 0 && index < list.size() ? list.get(index).intValue() : 0;
    }
}
