/*
 * Produces five RYCHLA_6 step items, indexed 0 to 4, and none of them is given a navigation
 * action.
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

public final class Rychla6Fields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // Both ends are included, so five steps are made.
        Iterable<Integer> range = new IntRange(0, 4);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            // The null action is passed explicitly through the three-argument constructor, so no
            // step here pops the back stack.
            list.add(new StepItem(LotteryTag.RYCHLA_6, index, null));
        }
        return list;
    }

}
