/*
 * Fixes the sizes and number limits of this ticket type and manages its columns as entries of the
 * tip list inherited from SazkamobilTicket_. Every column method works on the live list returned
 * by getTip: initializeColumns rebuilds it with six numbered columns, the position methods read,
 * insert and delete entries, and removeEmptyColumns prunes entries without numbers.
 */
package cz.garrimex.loterie.model.sazkamobil.ticket;

import java.util.Iterator;
import java.util.List;

/**
 * Single submitted ticket to specific loterie - contains one or more columns = one or more times numbers
 **/
@SuppressWarnings("serial")
public class SazkamobilTicket  extends SazkamobilTicket_ {

	public static final int COLUMNS_IN_ROW = 5;
	public static final int NUMBERS_COUNT = 50;
	public static final int COLUMNS_COUNT = 6;
	
	/**
	 * Minimum and maximum are equal for both regular and system play, so the only count within
	 * range is five.
	 */
	public static final int MAX_NUMBERS_REGULAR = 5;
	public static final int MIN_NUMBERS_REGULAR = 5;
	
	public static final int MIN_NUMBERS_SYSTEM = 5;
	public static final int MAX_NUMBERS_SYSTEM = 5;

	@Override
	public void initializeColumns() {
		List<Tip> tip = getTip();
		// Clearing first makes a repeated call reset the ticket to six columns instead of
		// appending six more.
		tip.clear();
		for (int i=0; i<getColumnsCount(); i++) {
			Tip column = new Tip();
			column.setColumn(i+1); // set incremented index numbers
			tip.add(column);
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
		// Past the end this returns null instead of throwing; a negative position still reaches
		// get and throws IndexOutOfBoundsException.
		return position < getTip().size() ? 
				getTip().get(position).getNumbers():
				null;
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
		// Only the new entry gets a number: inserting at 0 before columns 1 and 2 leaves 1, 1, 2.
		tip.setColumn(position+1);
		tip.setNumbers(numbers);
		getTip().add(position, tip);
	}

	@Override
	public int getMaxNumberCount(int position, int pool) {
		// Both arguments are ignored.
		return MAX_NUMBERS_REGULAR;
	}

	@Override
	public int getMinNumberCount(int position) {
		return MIN_NUMBERS_REGULAR;
	}

	@Override
	public void removeEmptyColumns() {
		// Deleting through the iterator is required here; removing from the list inside the loop
		// would throw ConcurrentModificationException.
		Iterator<Tip> iter = getTip().iterator();
	    while (iter.hasNext()) {
	    	Tip tip = iter.next();
	        if (tip.getNumbers().size() == 0) {
	            iter.remove(); 
	        }
	    }		
	}
}
