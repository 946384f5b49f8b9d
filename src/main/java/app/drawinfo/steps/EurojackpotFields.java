/*
 * Builds the EUROJACKPOT step items for indexes 0 through 4, giving some of them a POP_BACK_STACK
 * action and the rest a null action.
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

public final class EurojackpotFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // The range is inclusive, so five steps are made.
        Iterable<Integer> range = new IntRange(0, 4);
        // The capacity only sizes the backing array, and the loop alone decides how many items are
        // added.
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Indexes 2 and 4 pop the back stack, while 0, 1 and 3 fall to the default and carry
            // null.
            switch (index) {
                case 2:
                case 4:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
                    break;
            }

            list.add(new StepItem(LotteryTag.EUROJACKPOT, index, action));
        }
        return list;
    }

}
