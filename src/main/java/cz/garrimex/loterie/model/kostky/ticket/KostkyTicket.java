/*
 * Adds game-specific sizes, limits and column handling on top of the JSON-bound KostkyTicket_,
 * with each column stored as a Tip in the list from getTip(). initializeColumns builds a fresh
 * numbered set of tips. The position-based methods read, replace and remove tips by 0-based index.
 * removeEmptyColumns, checkColumns and checkDeposits prune and validate the same list, and the two
 * checks leave a localized error text through setMessage.
 */
package cz.garrimex.loterie.model.kostky.ticket;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;

import cz.garrimex.loterie.R;

import java.util.Iterator;
import java.util.List;

public class KostkyTicket extends KostkyTicket_ {

    public static final String TAG = KostkyTicket.class.getSimpleName();

    public static final int COLUMNS_IN_ROW = 7;
    public static final int NUMBERS_COUNT = 31;
    /**
     * The number of tips initializeColumns creates, which gives column values 1 to 4.
     */
    public static final int COLUMNS_COUNT = 4;

    public static final int MIN_NUMBERS_SYSTEM = 0;
    public static final int MAX_NUMBERS_SYSTEM = 31;

    /**
     * Regular and system limits are identical, 0 to 31. getMinNumberCount and getMaxNumberCount
     * return the regular pair whatever the position.
     */
    public static final int MIN_NUMBERS_REGULAR = 0;
    public static final int MAX_NUMBERS_REGULAR = 31;

    public enum Figure {
        General,
        Petice,
        Ctverice,
        DveTrojice,
        TriDvojice,
        Postupka,
        Jednicky,
        Dvojky,
        Trojky,
        Ctyrky,
        Petky,
        Sestky,
        Sude,
        Liche,
        Nizke,
        Vysoke,
    }

    @Override
    public void initializeColumns() {
        // Clearing first makes repeated calls rebuild the list instead of appending to it. The
        // column value is 1-based, while list positions are 0-based.
        List<Tip> tipList = getTip();
        tipList.clear();
        for (int i = 0; i < getColumnsCount(); i++) {
            // Generate column
            Tip tip = new Tip();
            tip.setColumn(i + 1);

            // Add column to the list
            tipList.add(tip);
        }
        // Each rebuild also resets the subscription to 1.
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
        // A position at or beyond the list size yields null instead of throwing. A negative
        // position still throws from List.get.
        if (position < this.getTip().size()) {
            return this.getTip().get(position).getSums();
        } else {
            return null;
        }
    }

    @Override
    public int getColumnListSize() {
        return this.getTip().size();
    }

    @Override
    public void removeColumnListItem(int position) {
        // Later tips shift down one position but keep their column values. After removing position
        // 0 from the initial four, the first tip still reports column 2.
        this.getTip().remove(position);
    }

    @Override
    public void addColumnToColumnList(int position, List<Integer> numbers) {
        // This replaces rather than inserts, so List.set needs position < size. With the initial
        // four tips, position 2 becomes a new Tip with column 3 and the given sums, and the old
        // Tip is discarded along with its figures and stake.
        Tip tip = new Tip();
        tip.setColumn(position + 1);
        tip.setSums(numbers);

        this.getTip().set(position, tip);
    }

    @Override
    public int getMaxNumberCount(int position, int pool) {
        // position and pool are ignored, so every column gets the same maximum of 31.
        return this.getMaxNumbersRegular();
    }

    @Override
    public int getMinNumberCount(int position) {
        return this.getMinNumbersRegular();
    }

    @Override
    public void removeEmptyColumns() {
        Iterator<Tip> iterator = this.getTip().iterator();
        while (iterator.hasNext()) {
            Tip value = iterator.next();
            // A tip is dropped only when figures, sums and stake are all empty or zero, so a tip
            // with a stake but no numbers stays. Iterator.remove avoids a
            // ConcurrentModificationException during the loop.
            if (value.getFigures().isEmpty() && value.getSums().isEmpty() && value.getStake() == 0) {
                iterator.remove();
            }
        }
    }

    @JsonIgnore
    @Override
    public boolean checkColumns(Context context) {
        for (int i = 0; i < this.getTip().size(); i++) {
            Tip tip = this.getTip().get(i);
            // Stake is not checked here. The check stops at the first offender. An empty third tip
            // (i = 2) gives the bet_1 text, then " 3 ", then the bet_21 text. An empty list
            // returns true.
            if (tip.getFigures().isEmpty() && tip.getSums().isEmpty()) {
                this.setMessage(context.getString(R.string.check_numbers_without_bet_1) + " " + (i + 1) + " "
                        + context.getString(R.string.check_numbers_without_bet_21));
                return false;
            }
        }
        return true;
    }

    @JsonIgnore
    public boolean checkDeposits(Context context) {
        for (int i = 0; i < this.getTip().size(); i++) {
            Tip tip = this.getTip().get(i);
            // Same pattern as checkColumns, using the bet_22 text for the first tip whose stake is
            // 0.
            if (tip.getStake() == 0) {
                this.setMessage(context.getString(R.string.check_numbers_without_bet_1) + " " + (i + 1) + " "
                        + context.getString(R.string.check_numbers_without_bet_22));
                return false;
            }
        }
        return true;
    }

    @JsonIgnore
    public List<Integer> getFiguresAtPosition(int position) {
        // Unlike getColumnAtPosition, an out-of-range position throws IndexOutOfBoundsException
        // instead of returning null.
        return this.getTip().get(position).getFigures();
    }
}
