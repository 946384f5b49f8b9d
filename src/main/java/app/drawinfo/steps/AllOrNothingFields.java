/*
 * Produces the VSECHNO_NEBO_NIC step items, one per index, each built from just the tag and its
 * index.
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

public final class AllOrNothingFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // IntRange includes both ends, so 0..2 gives three steps: 0, 1 and 2.
        Iterable<Integer> range = new IntRange(0, 2);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            // An IntRange iterator is an IntIterator, so the cast holds and nextInt reads the
            // index without boxing.
            int index = ((IntIterator) iterator).nextInt();
            list.add(new StepItem(LotteryTag.VSECHNO_NEBO_NIC, index));
        }
        return list;
    }

}
