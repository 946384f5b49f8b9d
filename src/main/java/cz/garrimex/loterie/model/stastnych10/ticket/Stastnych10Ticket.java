/*
 * Gives the inherited ticket the game's fixed layout and limits: 80 numbers, 4 columns, 7 per row,
 * and 1 to 10 picks whether or not the play is a system one. It also runs the column-list
 * operations on the parent's tip list, where methods take 0-based positions but each Tip stores a
 * 1-based column number. The new-ticket flag exists only in memory.
 */
package cz.garrimex.loterie.model.stastnych10.ticket;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnore;

import cz.garrimex.loterie.R;

import java.util.Iterator;
import java.util.List;

/** 
 *  Trida tiketu pro Stastnych10 
 * 
 */
public class Stastnych10Ticket extends Stastnych10Ticket_{

	public static final String TAG = Stastnych10Ticket.class.getSimpleName();

	/** celkovy pocet cisel ve sloupci */
	public static final int NUMBERS_COUNT = 80;
	/** pocet sloupcu */
	public static final int COLUMNS_COUNT = 4;
	/** pocet sloupcu v radku */
	public static final int COLUMNS_IN_ROW = 7;

	public static final int MIN_NUMBERS_REGULAR = 1;
	public static final int MIN_NUMBERS_SYSTEM = 1;
	public static final int MAX_NUMBERS_REGULAR = 10;
	public static final int MAX_NUMBERS_SYSTEM = 10;

	/** příznak zda se jedná o nový tiket */
	@JsonIgnore
	private boolean mNewTicket;

	@Override
	public int getNumbersCount() {
		return NUMBERS_COUNT;
	}

	@Override
	public int getColumnsCount() {
		return COLUMNS_COUNT;
	}

	@Override
	public int getColumnsInRow() {
		return COLUMNS_IN_ROW;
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
	public int getMaxNumbersRegular() {
		return MAX_NUMBERS_REGULAR;
	}

	@Override
	public int getMaxNumbersSystem() {
		return MAX_NUMBERS_SYSTEM;
	}

	/**
	 * Both arguments are ignored, so every column is capped at 10.
	 */
	@Override
	public int getMaxNumberCount(int column, int isSystem) {
		return MAX_NUMBERS_REGULAR;
	}

	@Override
	public int getMinNumberCount(int isSystem) {
		return MIN_NUMBERS_REGULAR;
	}

	/** inicializace sloupcu */
	@Override
	public void initializeColumns() {
		List<Tip>tips = this.getTip();
		// Clearing first means repeated calls still leave exactly four tips, numbered 1 to 4 from
		// index 0 to 3.
		tips.clear();
		for (int i = 0; i < getColumnsCount(); i++) {
			Tip stakedColumn = new Tip();
			stakedColumn.setColumn(i + 1);
			stakedColumn.setRoyalNumber(true);
			tips.add(stakedColumn);
		}
	}

	/**
	 * 
	 * @param column
	 * @return v případě, že existuje daný sloupec, vrátí jeho čísla, jinak
	 *         null
	 */
	@Override
	public List<Integer> getColumnAtPosition(int column) {
		// Only indexes at or past the end return null; column must not be negative.
		if (column < this.getTip().size()) {
			return this.getTip().get(column).getNumbers();
		} else {
			return null;
		}
	}

	@Override
	public int getColumnListSize() {
		return this.getTip().size();
	}

	@Override
	public void removeColumnListItem(int column) {
		// Later tips move down one index but keep their stored column numbers.
		this.getTip().remove(column);
	}

	@Override
	public void addColumnToColumnList(int position, List<Integer> staked) {
		Tip column = new Tip();
		column.setColumn(position + 1);
		column.setNumbers(staked);
		this.getTip().add(position, column);
	}

	/** remove empty columns */
	@Override
	public void removeEmptyColumns() {
		Iterator<Tip> it = this.getTip().iterator();
		while (it.hasNext()) {
			Tip col = it.next();
			if (col.getNumbers().size() == 0) {
				// Removing through the iterator avoids the ConcurrentModificationException that a
				// direct list removal inside the loop would cause.
				it.remove();
			}
		}
	}

	/**
	 * check if all columns have deposits
	 * 
	 * @param context
	 */
	@JsonIgnore
	public boolean checkDeposits(Context context) {
		// The loop does not stop at the first failure, so each zero-stake column overwrites the
		// message. With zero stakes at indexes 1 and 3, the message names column 4.
		boolean isOK = true;
		for (int i = 0; i < this.getTip().size(); i++) {
			Tip stakedColumn = this.getTip().get(i);
			if (stakedColumn.getStake() == 0) {
				setMessage(context
						.getString(R.string.check_numbers_without_bet_1)
						+ " "
						+ (i + 1)
						+ " "
						+ context
								.getString(R.string.check_numbers_without_bet_2));
				isOK = false;
			}
		}
		return isOK;
	}

	/** replace the Sance milion tip on the ticket */
	@JsonIgnore
	public void addSanceMilionToTicket(Stastnych10Tip sm) {
		List<Stastnych10Tip> smItems = this.getExtras().getSancemilion()
				.getTip();
		// After this step the list holds sm as its only item.
		if (smItems.size() > 0) {
			smItems.clear();
		}
		smItems.add(sm);

	}

	public Tip getTipAtPosition(int column) {
		return this.getTip().get(column);

	}

	@JsonIgnore
	public boolean isNewTicket() {
		return mNewTicket;
	}

	@JsonIgnore
	public void setNewTicket(boolean isNewTicket) {
		this.mNewTicket = isNewTicket;
	}

}
