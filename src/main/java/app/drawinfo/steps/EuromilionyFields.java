/*
 * Builds the EUROMILIONY step items for indexes 0 to 4 and attaches POP_BACK_STACK to a subset of
 * them, leaving null on the others.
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

public final class EuromilionyFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // Both ends count, so the loop runs five times.
        Iterable<Integer> range = new IntRange(0, 4);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            // The cast is valid because IntRange hands out an IntIterator, and nextInt yields a
            // primitive index.
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Steps 2 and 4 get the pop action, and steps 0, 1 and 3 get null.
            switch (index) {
                case 2:
                case 4:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
                    break;
            }

            list.add(new StepItem(LotteryTag.EUROMILIONY, index, action));
        }
        return list;
    }

}
