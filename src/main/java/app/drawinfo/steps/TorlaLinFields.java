/*
 * Builds step items tagged EXTRA_RENTA for indexes 0 to 4, where a single step pops the back stack
 * and the rest have a null action.
 */
package app.drawinfo.steps;

import cz.garrimex.loterie.lottery.LotteryTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import items.NavigationAction;
import items.StepItem;

public final class TorlaLinFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // The inclusive bounds give five steps.
        Iterable<Integer> range = new IntRange(0, 4);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            // The cast is valid because IntRange iterates with an IntIterator, and nextInt gives a
            // primitive.
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Only index 2 maps to POP_BACK_STACK, and indexes 0, 1, 3 and 4 take the default
            // null.
            switch (index) {
                case 2:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
                    break;
            }

            list.add(new StepItem(LotteryTag.EXTRA_RENTA, index, action));
        }
        return list;
    }

}
