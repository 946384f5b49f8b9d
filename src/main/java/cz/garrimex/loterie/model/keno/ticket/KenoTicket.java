package cz.garrimex.loterie.model.keno.ticket;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;

import cz.garrimex.loterie.R;

import java.util.Iterator;
import java.util.List;

public class KenoTicket extends KenoTicket_ {

    public static final int MAX_NUMBERS_SYSTEM = 7;
    public static final int MAX_NUMBERS_REGULAR = 7;
    public static final int MIN_NUMBERS_SYSTEM = 2;
    public static final int MIN_NUMBERS_REGULAR = 2;
    public static final int COLUMNS_COUNT = 2;
    public static final int COLUMNS_IN_ROW = 7;
    public static final int NUMBERS_COUNT = 58;

    @Override
    public void initializeColumns() {
        List<Tip> tipList = getTip();
        // Existing tips are discarded. Then COLUMNS_COUNT empty tips are built, numbered from 1,
        // and subscription is reset to 1.
        tipList.clear();
        for (int i = 0; i < getColumnsCount(); i++) {
            Tip tip = new Tip();
            tip.setColumn(i + 1);
            tipList.add(tip);
        }
        setSubscription(1);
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
        // A position past the end gives null rather than throwing. A negative position still
        // throws.
        return position < getTip().size() ? getTip().get(position).getNumbers() : null;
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
        // The column number comes from the insert position. Tips after it keep their old numbers
        // and are not renumbered.
        tip.setColumn(position + 1);
        tip.setNumbers(numbers);
        getTip().add(position, tip);
    }

    @Override
    public int getMaxNumberCount(int column, int countOfPressedItems) {
        // Both arguments are ignored, so every column gets the same regular limit.
        return getMaxNumbersRegular();
    }

    @Override
    public int getMinNumberCount(int column) {
        return getMinNumbersRegular();
    }


    @Override
    public void removeEmptyColumns() {
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each would raise.
        Iterator<Tip> i = getTip().iterator();
        while (i.hasNext()) {
            Tip tip = i.next();
            if (tip.getNumbers().size() == 0) {
                i.remove();
            }
        }
    }

    /**
     * Before ticket is placed-user has to enter stakes for all numbers he sets.
     * This method checks the columns and adds a message for each column without a stake.
     *
     * @param c- context
     * @return true if the last checked column has numbers and a stake and no column has numbers
     * without a stake, or there are no columns
     */
    @JsonIgnore
    public boolean checkStake(Context c) {
        // An empty column also counts as missing a stake and gets a message. The result is false
        // if the last column is empty or any column has numbers without a stake. With
        // [numbers and stake, empty], column 2 gets a message and the
        // result is false. With [empty, numbers and stake], column 1 gets a message but the result
        // is true.
        boolean isStake = true;
        boolean allStaked = true;
        List<Tip> tipList = getTip();
        for (Tip tip : tipList) {
            isStake = false;
            if (tip.getNumbers().size() > 0) {
                if (tip.getStake() > 0) {
                    isStake = true;
                } else {
                    isStake = false;
                    allStaked = false;
                }
            }
            if (!isStake) {
                addMessage(c.getString(R.string.check_numbers_without_bet_1) + " " + tip.getColumn() + " " + c.getString(R.string.check_numbers_without_bet_2));
            }
        }
        return isStake && allStaked;
    }

}
