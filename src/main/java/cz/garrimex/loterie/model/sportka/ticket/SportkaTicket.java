/*
 * Fixes the ticket rules by overriding the superclass's size and limit getters with the constants
 * at the end, and manages the tip list as numbered columns: initializeColumns builds the empty
 * grid, the add and remove methods edit it by index.
 */
package cz.garrimex.loterie.model.sportka.ticket;

import java.util.Iterator;
import java.util.List;

public class SportkaTicket extends SportkaTicket_ {

    @Override
    public void initializeColumns() {
        // Clears the list and adds COLUMNS_COUNT tips labelled 1 to 10, so right after this call
        // index i holds column i + 1.
        List<Tip> list = getTip();
        list.clear();
        for (int i = 0; i < getColumnsCount(); i++) {
            Tip tip = new Tip();
            tip.setColumn(i + 1);
            list.add(tip);
        }
    }

    @Override
    public int getColumnsInRow() {
        return COLUMNS_IN_ROW;
    }

    @Override
    public int getNumbersCount() {
        return NUMBERS_COUNT;
    }

    @Override
    public int getColumnsCount() {
        return COLUMNS_COUNT;
    }

    @Override
    public int getMaxNumbersRegular() {
        return MAX_NUMBERS_REGULAR;
    }

    @Override
    public int getMaxNumbersSystem() {
        return MAX_NUMBERS_SYSTEM;
    }

    @Override
    public int getMinNumbersRegular() {
        return MIN_NUMBERS_REGULAR;
    }

    @Override
    public int getMinNumbersSystem() {
        return MIN_NUMBERS_SYSTEM;
    }

    @Override
    public List<Integer> getColumnAtPosition(int position) {
        // Positions past the end give null instead of an exception: with 10 tips, position 9
        // returns column 10's numbers and position 10 returns null.
        return position < getTip().size() ? getTip().get(position).getNumbers() : null;
    }

    @Override
    public int getMaxNumberCount(int position, int pool) {
        // Position and pool are ignored; the limit depends only on the system flag, 15 for a
        // system ticket and 6 otherwise.
        return isIsSystem() ? getMaxNumbersSystem() : getMaxNumbersRegular();
    }

    @Override
    public int getColumnListSize() {
        return getTip().size();
    }

    @Override
    public void removeColumnListItem(int position) {
        getTip().remove(position);
    }

    @Override
    public void addColumnToColumnList(int position, List<Integer> numbers) {
        Tip tip = new Tip();
        // Labels the new tip position + 1 without renumbering later tips; inserting at 2 gives
        // label 3, while the tip that was at index 2 moves to index 3 keeping its label.
        tip.setColumn(position + 1);
        tip.setNumbers(numbers);
        getTip().add(position, tip);
    }

    @Override
    public int getMinNumberCount(int position) {
        return isIsSystem() ? getMinNumbersSystem() : getMinNumbersRegular();
    }

    @Override
    public void removeEmptyColumns() {
        // The iterator's remove lets the list shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<Tip> it = getTip().iterator();
        while (it.hasNext()) {
            Tip tip = it.next();
            if (tip.getNumbers().size() == 0) { it.remove(); }
        }
    }

    public static final int COLUMNS_IN_ROW = 7;
    public static final int NUMBERS_COUNT = 49;
    public static final int COLUMNS_COUNT = 10;
    public static final int MAX_NUMBERS_REGULAR = 6;
    public static final int MAX_NUMBERS_SYSTEM = 15;
    public static final int MIN_NUMBERS_REGULAR = 6;
    public static final int MIN_NUMBERS_SYSTEM = 7;
}
