/*
 * Serializable column of distinct integer numbers with an index; the number list is created lazily
 * by addNumber, removeNumber and getNumberList, so callers need not initialise it first.
 */
package cz.garrimex.loterie.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Column implements Serializable {

    private static final long serialVersionUID = 1L;

    /* from 0 to N */
    private int columnIndex;

    private ArrayList<Integer> numberList;

    /**
     * @return column index from 0 to N
     */
    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    /**
     * Returns true only when the number was not already present and the list held fewer than
     * columnMaxSize entries; e.g. with a max of 6 and six numbers stored, any add returns false,
     * and a max of zero or less rejects every number.
     */
    public boolean addNumber(Integer number, int columnMaxSize) {
        boolean result = false;
        if (numberList == null) {
            numberList = new ArrayList<>();
        }
        if (!numberList.contains(number) && numberList.size() < columnMaxSize) {
            numberList.add(number);
            result = true;
        }
        return result;
    }

    public void removeNumber(Integer number) {
        if (numberList == null) {
            numberList = new ArrayList<>();
        } else if (numberList.contains(number)){
            numberList.remove(number);
        }
    }

    public ArrayList<Integer> getNumberList() {
        if (numberList == null) {
            numberList = new ArrayList<>();
        }
        return numberList;
    }

    public void setNumberList(ArrayList<Integer> numberList) {
        this.numberList = numberList;
    }

}
