/*
 * Produces the STASTNE_DATUM step items, built from just the tag and the index, with no navigation
 * action argument.
 */
package app.drawinfo.steps;

import cz.garrimex.loterie.lottery.LotteryTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import items.StepItem;

public final class LanvoNoFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // The inclusive range 0..3 yields four steps, indexed 0, 1, 2 and 3.
        Iterable<Integer> range = new IntRange(0, 3);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            // The IntIterator cast matches what IntRange returns, and nextInt gives the index as a
            // primitive.
            int index = ((IntIterator) iterator).nextInt();
            list.add(new StepItem(LotteryTag.STASTNE_DATUM, index));
        }
        return list;
    }

}
