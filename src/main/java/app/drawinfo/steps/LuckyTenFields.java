/*
 * Builds the STASTNYCH_10 step items over indexes 0 to 5, where one step carries POP_BACK_STACK
 * and all others carry null.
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

public final class LuckyTenFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // This range has six steps, not five: 0..5 includes both 0 and 5.
        Iterable<Integer> range = new IntRange(0, 5);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Only index 3 pops the back stack, and indexes 0, 1, 2, 4 and 5 take the default null
            // action.
            switch (index) {
                case 3:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
            }

            // The action is assigned on every path through the switch before it is used here.
            list.add(new StepItem(LotteryTag.STASTNYCH_10, index, action));
        }
        return list;
    }

}
