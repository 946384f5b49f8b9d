/*
 * Eurojackpot ticket that fixes the game's limits as constants and performs column operations on
 * the inherited list of Tip entries. Each Tip is one column, numbered from 1, whose Numbers hold
 * main numbers in pool1 and second-pool numbers in pool2. Count limits depend on isIsSystem: a
 * regular ticket needs exactly 5 main and 2 second numbers, while a system ticket allows 5 to 10
 * and 2 to 10. initializeColumns must run before addColumnToColumnList, which only replaces tips
 * that already exist.
 */
package cz.garrimex.loterie.model.eurojackpot.ticket;

import cz.garrimex.loterie.model.SecondPoolInterface;

import java.util.Iterator;
import java.util.List;

public class EurojackpotTicket extends EurojackpotTicket_ implements SecondPoolInterface {

    public static final String TAG = EurojackpotTicket.class.getSimpleName();

    public static final int COLUMNS_IN_ROW = 7;
    public static final int COLUMNS_COUNT = 6;
    public static final int NUMBERS_COUNT = 50;
    public static final int NUMBERS_2_COUNT = 10;

    /**
     * Each regular minimum equals its maximum, so a regular column must hold an exact count rather
     * than a range.
     */
    public static final int MAX_NUMBERS_REGULAR = 5;
    public static final int MAX_NUMBERS_REGULAR_2 = 2;
    public static final int MIN_NUMBERS_REGULAR = 5;
    public static final int MIN_NUMBERS_REGULAR_2 = 2;
    public static final int MAX_NUMBERS_SYSTEM = 10;
    public static final int MAX_NUMBERS_SYSTEM_2 = 10;
    public static final int MIN_NUMBERS_SYSTEM = 5;
    public static final int MIN_NUMBERS_SYSTEM_2 = 2;

    public EurojackpotTicket() {
    }

    @Override
    public void initializeColumns() {
        List<Tip> tip = this.getTip();

        // Clearing first discards any old tips, so repeated calls always leave exactly
        // COLUMNS_COUNT tips. Column numbers are 1-based: index 0 becomes column 1 and index 5
        // becomes column 6.
        tip.clear();
        for (int column = 0; column < this.getColumnsCount(); column++) {
            Tip t = new Tip();
            t.setColumn(column + 1);
            tip.add(t);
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
        // Returns null instead of throwing when position is past the end. For example, with 6
        // tips, position 6 gives null. A negative position still throws.
        return getTip().size() > position ? getTip().get(position).getNumbers().getPool1() : null;
    }

    @Override
    public int getColumnListSize() {
        return getTip().size();
    }

    @Override
    public void removeColumnListItem(int position) {
        // Later tips shift down one index but keep their stored column numbers, so indexes and
        // column numbers no longer match.
        getTip().remove(position);
    }

    @Override
    public void addColumnToColumnList(int position, List<Integer> numbers) {
        // Puts a tip numbered position+1 holding the given pool1 numbers in place of the existing
        // one. The position must already exist, or List.set throws IndexOutOfBoundsException.
        Tip tip = new Tip();
        tip.setColumn(position+1);
        tip.setNumbers(new Numbers());
        if (numbers != null) {
            tip.getNumbers().getPool1().addAll(numbers);
        }
        getTip().set(position, tip);
    }

    /**
     * Position is ignored. Pool 1 selects main-pool limits, and any other value selects
     * second-pool limits: for example, a system ticket returns 10 for pool 2, and a regular ticket
     * returns 5 for pool 1.
     */
    @Override
    public int getMaxNumberCount(int position, int pool) {
        if (pool == 1) {
            return isIsSystem()? MAX_NUMBERS_SYSTEM : MAX_NUMBERS_REGULAR;
        }
        return isIsSystem()? MAX_NUMBERS_SYSTEM_2 : MAX_NUMBERS_REGULAR_2;
    }

    /**
     * Position is ignored, and only the main-pool minimum is returned.
     */
    @Override
    public int getMinNumberCount(int position) {
        return isIsSystem()? MIN_NUMBERS_SYSTEM : MIN_NUMBERS_REGULAR;
    }

    @Override
    public int getMaxNumbersCountInSecondPool() {
        return isIsSystem()? MAX_NUMBERS_SYSTEM_2 : MAX_NUMBERS_REGULAR_2;
    }

    @Override
    public int getMinNumbersCountInSecondPool() {
        return isIsSystem()? MIN_NUMBERS_SYSTEM_2 : MIN_NUMBERS_REGULAR_2;
    }

    @Override
    public List<Integer> getSecondColumnAtPosition(int position) {
        return position < getTip().size()? getTip().get(position).getNumbers().getPool2() : null;
    }

    /**
     * A tip is dropped when its pool1 is empty, even if pool2 holds numbers. Removing through the
     * iterator avoids ConcurrentModificationException, and survivors keep their column numbers:
     * columns 1, 2, 3 with 2 empty leave 1 and 3.
     */
    @Override
    public void removeEmptyColumns() {
        Iterator<Tip> i = getTip().iterator();

        while (i.hasNext()) {
            Tip columns = i.next();
            if (columns.getNumbers().getPool1().size() == 0) {
                i.remove();
            }
        }
    }
}
