/*
 * Concrete ticket with four columns of numbers picked from 1 to 49. Positions 0 to 2 each require
 * an exact count of 3, 4 and 5 numbers. Position 3 and beyond accept 3 to 16. Every column added
 * through this class gets its type from getColumnType at its position. The two blank string lists
 * are built lazily. initCombiBetList resets both lists and clears the stakes of the fourth column,
 * so it needs at least four columns, as initializeColumns creates.
 */
package cz.garrimex.loterie.model.kasicka.ticket;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KasickaTicket extends KasickaTicket_ {


    public static final int NUMBERS_COUNT = 49;
    public static final int COLUMNS_COUNT = 4;
    public static final int MIN_NUMBERS_1 = 3;
    public static final int MAX_NUMBERS_1 = 3;
    public static final int MIN_NUMBERS_2 = 4;
    public static final int MAX_NUMBERS_2 = 4;
    public static final int MIN_NUMBERS_3 = 5;
    public static final int MAX_NUMBERS_3 = 5;
    public static final int MIN_NUMBERS_KOMBI = 3;
    public static final int MAX_NUMBERS_KOMBI = 16;
    public static final int COLUMNS_IN_ROW = 7;
    public static final int COMBI_BET_GRID_SIZE = 30;
    public static final int MULTI_BET_GRID_SIZE = 7;
    public static final String TAG = KasickaTicket.class.getSimpleName();

    @JsonIgnore
    private List<String> mCombiList;
    @JsonIgnore
    private List<String> mTalsaVoList;

    /**
     * Holds 30 entries, the same as COMBI_BET_GRID_SIZE: first digit 1 to 6, second digit 1 to 5.
     */
    public static final String[] COMBI_GRID_VALUES = {
            "11", "12", "13", "14", "15",
            "21", "22", "23", "24", "25",
            "31", "32", "33", "34", "35",
            "41", "42", "43", "44", "45",
            "51", "52", "53", "54", "55",
            "61", "62", "63", "64", "65"
    };

    public KasickaTicket() {

    }

    @Override
    public void initializeColumns() {
        List<Tip> tipList = this.getTip();
        // Clears the inherited list in place, so every earlier column and its numbers is dropped
        // before the four fresh ones are added.
        tipList.clear();
        for(int i=0;i<this.getColumnsCount();i++) {
            Tip tip = new Tip();
            // For example, i = 0 gives type 3, i = 2 gives type 5 and i = 3 gives type 1.
            tip.setColumnType(this.getColumnType(i));
            tipList.add(tip);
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
        return 0;
    }

    @Override
    public int getMaxNumbersSystem() {
        return 0;
    }

    @Override
    public int getMinNumbersRegular() {
        return 0;
    }

    @Override
    public int getMinNumbersSystem() {
        return 0;
    }

    @Override
    public List<Integer> getColumnAtPosition(int position) {
        // A position at or past the end yields null rather than an exception; a negative position
        // still throws from List.get.
        return position<this.getTip().size()?this.getTip().get(position).getNumbers():null;
    }

    @Override
    public int getColumnListSize() {
        return this.getTip().size();
    }

    @Override
    public void removeColumnListItem(int position) {
        // List.remove shifts later columns down one index, but their stored column types are not
        // recomputed, so each keeps the type it was given.
        this.getTip().remove(position);
    }

    @Override
    public void addColumnToColumnList(int position, List<Integer> numbers) {
        final Tip tip = new  Tip();
        tip.setNumbers(numbers);
        // The type follows the insertion index, for example position 1 gives type 4, before the
        // tip is inserted there.
        tip.setColumnType(getColumnType(position));
        this.getTip().add(position,tip);
    }

    @Override
    public int getMaxNumberCount(int position, int pool) {
        int count = 0;
        // Position 0 gives 3, 1 gives 4, 2 gives 5; any other value, including a negative one,
        // gives 16.
        switch (position) {
            case 0:
                count = MAX_NUMBERS_1;
                break;
            case 1:
                count = MAX_NUMBERS_2;
                break;
            case 2:
                count = MAX_NUMBERS_3;
                break;
            default:
                count = MAX_NUMBERS_KOMBI;
                break;
        }
        return count;
    }

    @Override
    public int getMinNumberCount(int position) {
        int count = 0;
        // Same mapping as the maximum for positions 0 to 2, which makes those columns fixed-size;
        // any other position gives 3.
        switch (position)  {
            case 0:
                count = MIN_NUMBERS_1;
                break;
            case 1:
                count = MIN_NUMBERS_2;
                break;
            case 2:
                count = MIN_NUMBERS_3;
                break;
            default:
                count = MIN_NUMBERS_KOMBI;
                break;
        }
        return count;
    }

    @Override
    public void removeEmptyColumns() {
        // An explicit iterator is used so columns can be removed during traversal without a
        // ConcurrentModificationException.
        Iterator<Tip> i = this.getTip().iterator();
        while (i.hasNext()) {
            final Tip tip = i.next();
            if(tip.getNumbers().size() == 0) {
                i.remove();
            }
        }
    }

    @JsonIgnore
    public void initCombiBetList  () {
        // Index 3 must exist; with fewer than four columns this throws IndexOutOfBoundsException.
        final Tip combiColumn = this.getTip().get(3);
        combiColumn.getStakes().clear();
        // Dropping both lists makes the next getCombiBetList and getTalsaVoList calls build fresh
        // all-blank lists.
        mCombiList = null;
        mTalsaVoList = null;
    }

    //Lazy list proxy
    @JsonIgnore
    public List<String> getCombiBetList () {
        if(mCombiList == null) {
            // Pre-filled with 30 empty strings so callers can set any index from 0 to 29 without
            // growing the list.
            mCombiList = new ArrayList<String>(COMBI_BET_GRID_SIZE);
            for(int i=0;i<COMBI_BET_GRID_SIZE;i++) {
                mCombiList.add(new String(""));
            }
        }
        return mCombiList;
    }

    //Lazy list proxy
    @JsonIgnore
    public List<String> getTalsaVoList () {
        if(mTalsaVoList == null) {
            // Pre-filled with 7 empty strings, so indices 0 to 6 can be set directly.
            mTalsaVoList = new ArrayList<String>(MULTI_BET_GRID_SIZE);
            for(int i=0;i<MULTI_BET_GRID_SIZE;i++) {
                mTalsaVoList.add(new String(""));
            }
        }
        return mTalsaVoList;
    }

     @JsonIgnore
    public int getColumnType(int position) {
        // Position 0 gives 3, 1 gives 4, 2 gives 5, and 3 or higher gives 1; a negative position
        // also passes the test, so -1 gives 2.
        return position < 3?(3 + position):1;
    }



}
