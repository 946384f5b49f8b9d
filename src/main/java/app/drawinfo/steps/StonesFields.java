/*
 * Builds the LANNORIA step items, where only the middle index carries POP_BACK_STACK and every
 * other index carries a null navigation action.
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

/**
 * Builds the LANNORIA steps, indexed 0 to 4, which is five items because the range is inclusive.
 */
public final class StonesFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        Iterable<Integer> range = new IntRange(0, 4);
        // The capacity is only a sizing hint for the backing array, and the number of items comes
        // from the loop alone.
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            // IntRange hands out an IntIterator, so the cast holds and nextInt yields the index
            // without boxing.
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Index 2 gets the pop action, and 0, 1, 3 and 4 reach the default, which is last and
            // needs no break.
            switch (index) {
                case 2:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
            }

            // Each item pairs the fixed tag with its index and the action chosen above.
            list.add(new StepItem(LotteryTag.LANNORIA, index, action));
        }
        return list;
    }

}
