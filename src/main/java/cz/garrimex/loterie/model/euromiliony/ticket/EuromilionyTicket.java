/*
 * Supplies the fixed limits of a Euromiliony ticket and edits its list of tips, each tip holding
 * the numbers of one column. The getters return the constants below. The count methods choose
 * between the system and regular limits through isIsSystem(). Column edits work in place on the
 * list from getTip(): initializeColumns rebuilds it, addColumnToColumnList and
 * removeColumnListItem insert and delete tips, and the two position getters read a tip's pool1 or
 * pool2 list. removeEmptyColumns prunes that list and drops the extras once both of their tip
 * lists are empty.
 */
package cz.garrimex.loterie.model.euromiliony.ticket;

import cz.garrimex.loterie.model.SecondPoolInterface;

import java.util.Iterator;
import java.util.List;

/**
 * EuromilionyTicket fully extends the EuromilionyTicket_ class
 */
public class EuromilionyTicket extends EuromilionyTicket_ implements
		SecondPoolInterface {

	public static final String TAG = EuromilionyTicket.class.getSimpleName();

	/* CONSTANT VARIABLES */
	public static final int NUMBERS_COUNT = 35;
	/**
	 * Names without a suffix are pool1 limits and names ending in 2 are pool2 limits, as
	 * getMaxNumberCount pairs them.
	 */
	public static final int NUMBERS_2_COUNT = 5;

	public static final int COLUMNS_IN_ROW = 7;
	public static final int COLUMNS_COUNT = 9;

	public static final int MAX_NUMBERS_SYSTEM_2 = 5;
	public static final int MIN_NUMBERS_SYSTEM_2 = 1;
	public static final int MIN_NUMBERS_REGULAR_2 = 1;
	/**
	 * The regular limits have equal min and max, so a regular column takes exactly 7 pool1 numbers
	 * and 1 pool2 number, while a system column takes 7 to 13 and 1 to 5.
	 */
	public static final int MAX_NUMBERS_REGULAR_2 = 1;

	public static final int MAX_NUMBERS_SYSTEM = 13;
	public static final int MIN_NUMBERS_SYSTEM = 7;
	public static final int MIN_NUMBERS_REGULAR = 7;
	public static final int MAX_NUMBERS_REGULAR = 7;

	/**
	 * adds necessary columns to EuromilionyTicket&Tip object
	 * 
	 */
	@Override
	public void initializeColumns() {
		List<Tip> tipList = this.getTip();

		// Clearing first means a repeat call leaves exactly 9 tips, numbered 1 to 9, instead of
		// appending more.
		tipList.clear();
		for (int i = 0; i < this.getColumnsCount(); i++) {
			Tip tip = new Tip();
			tip.setColumn(i + 1);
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
		// A position at or past the end gives null instead of an exception, but a negative
		// position still fails in List.get.
		if (position < this.getTip().size())
			return this.getTip().get(position).getNumbers().getPool1();
		else
			return null;
	}

	@Override
	public int getColumnListSize() {
		return this.getTip().size();
	}

	@Override
	public void removeColumnListItem(int position) {
		// Later tips shift down one place but keep their column numbers.
		this.getTip().remove(position);

	}

	@Override
	public void addColumnToColumnList(int position, List<Integer> column) {
		Tip tip = new Tip();
		tip.setColumn(position + 1);
		tip.setNumbers(new Numbers());
		// The elements are copied into the new pool1 list, so later changes to column do not reach
		// the tip; a null column gives an empty one.
		if (column != null)
			tip.getNumbers().getPool1().addAll(column);
		// Inserting shifts later tips up one place without renumbering them.
		this.getTip().add(position, tip);
	}

	@Override
	public int getMaxNumberCount(int position, int pool) {
		// position is not read. Any pool other than 1 gets the pool2 limits: for example, a system
		// ticket gets 13 for pool 1 and 5 for pool 2.
		int maxNumbersCount = 1;
		if (pool == 1) {
			if (this.isIsSystem())
				maxNumbersCount = MAX_NUMBERS_SYSTEM;
			else
				maxNumbersCount = MAX_NUMBERS_REGULAR;
		} else {
			if (this.isIsSystem())
				maxNumbersCount = MAX_NUMBERS_SYSTEM_2;
			else
				maxNumbersCount = MAX_NUMBERS_REGULAR_2;

		}
		return maxNumbersCount;
	}

	@Override
	public int getMinNumberCount(int position) {
		// Both constants are 7, so the result is 7 either way.
		return this.isIsSystem() ? MIN_NUMBERS_SYSTEM : MIN_NUMBERS_REGULAR;
	}

	/*
	 * Implementation of SecondPoolInterface
	 */
	@Override
	public int getMaxNumbersCountInSecondPool() {
		return this.isIsSystem() ? MAX_NUMBERS_SYSTEM_2 : MAX_NUMBERS_REGULAR_2;
	}

	@Override
	public int getMinNumbersCountInSecondPool() {
		return this.isIsSystem() ? MIN_NUMBERS_SYSTEM_2 : MIN_NUMBERS_REGULAR_2;
	}

	@Override
	public List<Integer> getSecondColumnAtPosition(int position) {
		if (position < this.getTip().size())
			return this.getTip().get(position).getNumbers().getPool2();
		else
			return null;
	}

	@Override
	public void removeEmptyColumns() {
		// The iterator's remove is used because removing from the list inside a for-each loop
		// would throw ConcurrentModificationException. Only pool1 decides, so a tip with pool2
		// numbers but an empty pool1 is removed.
		Iterator<Tip> iterator = this.getTip().iterator();

		while (iterator.hasNext()) {
			Tip tip = iterator.next();
			if ((tip.getNumbers().getPool1()).size() == 0) {
				iterator.remove();
			}
		}

		// The Extras getters create missing sub-objects, so an absent eurosance or druhasance
		// reaches these size checks instead of a null.
		if (this.getExtras().getEurosance().getTip().size() == 0
				&& this.getExtras().getDruhasance().getTip().size() == 0) {
			this.setExtras(null);
		}
	}

}
