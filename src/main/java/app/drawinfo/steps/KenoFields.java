/*
 * Builds the KENO step items for indexes 0 to 4, where a single step carries POP_BACK_STACK and
 * the others carry null.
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

public final class KenoFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // The inclusive bounds give five steps.
        Iterable<Integer> range = new IntRange(0, 4);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Only index 2 pops the back stack, and 0, 1, 3 and 4 take the default null. The
            // default comes last, so no break is needed after it.
            switch (index) {
                case 2:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
            }

            // The action is assigned on every path through the switch before it is used here.
            list.add(new StepItem(LotteryTag.KENO, index, action));
        }
        return list;
    }

}
