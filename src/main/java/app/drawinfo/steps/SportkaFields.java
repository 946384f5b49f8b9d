/*
 * Builds the SPORTKA step items for indexes 0 to 4, giving some of them POP_BACK_STACK and leaving
 * the rest with a null action.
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

public final class SportkaFields implements NumberGenerator {

    @Override
    public List<StepItem> generateNumbers() {
        // The inclusive range makes five steps.
        Iterable<Integer> range = new IntRange(0, 4);
        ArrayList<StepItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator<Integer> iterator = range.iterator();
        while (iterator.hasNext()) {
            // The cast holds because IntRange returns an IntIterator, and nextInt reads a
            // primitive index.
            int index = ((IntIterator) iterator).nextInt();
            NavigationAction action;
            // Indexes 2 and 4 pop the back stack, while 0, 1 and 3 fall through to null.
            switch (index) {
                case 2:
                case 4:
                    action = NavigationAction.POP_BACK_STACK;
                    break;
                default:
                    action = null;
                    break;
            }

            list.add(new StepItem(LotteryTag.SPORTKA, index, action));
        }
        return list;
    }

}
