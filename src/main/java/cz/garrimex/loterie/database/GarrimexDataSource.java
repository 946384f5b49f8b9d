/*
 * Stores lottery tickets for several games in one SQLite table named ticket and rebuilds ticket
 * objects from its rows. Saving flattens a ticket into ContentValues, first the fields every game
 * shares and then the fields of its own game. Loading reads rows by fixed column position and
 * dispatches on the game to fill a ticket object the caller supplies. Game, type and status are
 * stored as enum ordinals, and queries filter on them the same way. Each public method calls open
 * first. Successful saves, deletes and prize updates ask ServerTicketsHelper to save tickets,
 * passing this object as the callback that hands a save response back to it.
 */
package cz.garrimex.loterie.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cz.garrimex.loterie.app.GarrimexApp.Game;
import cz.garrimex.loterie.database.server.ServerTicketsHelper;
import cz.garrimex.loterie.database.server.response.TicketsResponse;
import cz.garrimex.loterie.listener.OnSaveTicketListener;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.TicketStatus;
import cz.garrimex.loterie.model.TicketType;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTip;
import cz.garrimex.loterie.model.euromiliony.ticket.DruhaSanceTip;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTip;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.kasicka.ticket.Tip;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTip;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Tip;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.TicketUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GarrimexDataSource implements OnSaveTicketListener {

	public static final String TAG = GarrimexDataSource.class.getSimpleName();

	/**
	 * Outcome of saveTicket: OK after a row is inserted, DUPLICITY when a ticket of that name
	 * already exists for the game, ERROR when the insert fails or throws.
	 */
	public enum SaveStatus {
		OK, ERROR, DUPLICITY, MAX
	}

	// Database fields
	private SQLiteDatabase mDatabase;
	/**
	 * Creates and opens the database, while mDatabase caches the writable handle it returns so
	 * later calls reuse it.
	 */
	private GarrimexSQLiteHelper mDBHelper;

	public GarrimexDataSource(Context context) {
		mDBHelper = new GarrimexSQLiteHelper(context);
	}

	/**
	 * Reopens lazily: a handle is fetched only when none is cached or the cached one was closed,
	 * so any method may call this repeatedly at no extra cost.
	 */
	public void open() throws SQLException {
		if (mDatabase == null || !mDatabase.isOpen()) {
			mDatabase = mDBHelper.getWritableDatabase();
		}
	}

	/**
	 * Every method calls this in its finally block, but the body is empty, so the handle stays
	 * cached in mDatabase and open reuses it on the next call.
	 */
	public void close() {
	}

	/**
	 * Deletion matches name and game only, so every row with that name for the game is removed.
	 * The server request is skipped when nothing was deleted or the caller opts out.
	 */
	public boolean deleteTicket(String name, Game game, boolean sendServerRequest) {
		boolean wasDeleted = deleteRecord("ticket",
				"name", name, game);
		if (wasDeleted && sendServerRequest) { // ticket deleted successfully
			ServerTicketsHelper.getInstance().saveTickets(this);
		}
		return wasDeleted;
	}

	public SaveStatus saveTicket(Ticket ticket, Game game, boolean sendServerRequest) {

		TicketInfo ticketInfo = ticket.getTicketInfo();

		try {
			// LAST tickets skip the duplicate check, so several rows of that type may share a
			// name. Other types are matched on name and game, across all types.
			if (ticketInfo.getTicketType() != TicketType.LAST && checkIfRecordExists("name", ticketInfo.getName(), game)) {
				GarrimexLog.i(TAG, "Ticket \"" + ticketInfo.getName() + "\" already exists");
				return SaveStatus.DUPLICITY;
			}

			open();

			GarrimexLog.i(TAG, "saving ticket with name: " + ticketInfo.getName());

			// create row data
			ContentValues values = new ContentValues();

			// Shared values go in before game-specific ones, and both write into the same
			// ContentValues, so a specific key with the same name would override a shared one.
			getSharedTicketValues(values, ticket, game);
			getSpecificTicketValues(values, ticket, game);

			// create row
			long ticket_id = mDatabase.insert("ticket", null, values);
	
			if (ticket_id > 0) {
				if (sendServerRequest) {
					ServerTicketsHelper.getInstance().saveTickets(this);
				}
				return SaveStatus.OK;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
		
		// Reached when insert returned no positive row id or any step threw; the exception is only
		// printed.
		return SaveStatus.ERROR;
	}

	/**
	 * Lists names for one game and type, in the order SQLite returns them, and returns an empty
	 * list when there are no rows or the query fails.
	 */
	public List<String> geTicketNames(Game game, TicketType type) {
		List<String> names = new ArrayList<>();

		try {
			open();

			// Game and type are embedded as enum ordinals, so reordering either enum would make
			// these filters select other rows.
			String selection = "SELECT name FROM ticket WHERE game = " + game.ordinal() + " AND type = " + type.ordinal();
			Cursor c = mDatabase.rawQuery(selection, null);

			c.moveToFirst();
			while(!c.isAfterLast()){
				GarrimexLog.i(TAG, "ticket name: " + c.getString(0));
				names.add(c.getString(0));
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return names;
	}

	/**
	 * The column name is concatenated into the SQL and only the value is bound, so column must be
	 * a real column of the ticket table. Returns false both when nothing matches and when the
	 * query throws.
	 */
	public boolean checkIfRecordExists(String column, String name, Game game) {
		boolean exists = false;

		try {
			open();

			String selection = "SELECT " + column + " FROM ticket WHERE " + column + " = ? AND game = "+game.ordinal();
			Cursor c = mDatabase.rawQuery(selection, new String[] { String.valueOf(name) });

			if (c.moveToFirst()) {
				GarrimexLog.i(TAG, name + " in column " + column + " already exists");
				exists = true;
			}
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return exists;
	}
	
	/**
	 * Same check as the overload above but across all games, so a name used by any game counts as
	 * existing.
	 */
	public boolean checkIfRecordExists(String column, String name) {
		boolean exists = false;

		try {
			open();

			String selection = "SELECT " + column + " FROM ticket WHERE " + column + " = ?";
			Cursor c = mDatabase.rawQuery(selection, new String[] { String.valueOf(name) });

			if (c.moveToFirst()) {
				GarrimexLog.i(TAG, name + " in column " + column + " already exists");
				exists = true;
			}
			c.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
		return exists;
	}

	/**
	 * Updates status and, when winnings is non-null, overwrites the winnings column with the
	 * number as text. A null winnings leaves the stored value unchanged. The server request is
	 * sent only when at least one row changed, and any exception returns false.
	 */
	public boolean updateTotalPrize(String name, TicketStatus status, Game game, Long winnings) {
		boolean wasSaved;

		try {
			open();

			ContentValues cv = new ContentValues();
			cv.put("status", status.ordinal());
			if (winnings != null) {
				cv.put("winnings", String.valueOf(winnings));
			}
			int result = mDatabase.update("ticket", cv, "name=? AND game = " + game.ordinal(), new String[] { String.valueOf(name) });

			if (result > 0) {
				wasSaved = true;
			} else {
				wasSaved = false;
			}

			if (wasSaved) { // ticket updated successfully
				ServerTicketsHelper.getInstance().saveTickets(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			close();
		}
		return wasSaved;
	}
	
	/**
	 * Parses the stored winnings text. Null or empty gives 0. Text with a colon is read as
	 * "key:value;" pairs whose values are summed, so "a:100;b:250;" gives 350, while "a:100;b:250"
	 * gives 100 because the last pair lacks its semicolon. Other text must be a plain long, or
	 * parseLong throws.
	 */
	private long getPrizeFromValue(String winningsString) {
		long winnings = 0;
		if (winningsString == null || winningsString.isEmpty()) {
			
		} else if (winningsString.contains(":")) {
			// sum the values of all "key:value;" pairs
			Pattern p = Pattern.compile("(.*?):(.*?);", Pattern.DOTALL);
			Matcher m = p.matcher(winningsString);
			while (m.find()) {
				winnings += Long.parseLong(m.group(2));
			}
		} else {
			winnings = Long.parseLong(winningsString);	
		}
		return winnings;
	}
	
	/**
	 * Fills the given ticket from rows matching name, type and game. The ticket must already be
	 * the subclass for that game, because the cast fails otherwise and the exception is only
	 * printed. With no matching row the ticket is left unchanged.
	 */
	public void putDataToTicket(String name, TicketType type, Game game, Ticket ticket) {

		try {
			open();
			String selection = "SELECT * FROM ticket WHERE name = ? AND type = " + type.ordinal() + " AND game = " + game.ordinal();
			Cursor c = mDatabase.rawQuery(selection, new String[] { String.valueOf(name) });

			// Each matching row is applied to the same ticket object in turn, so with several rows
			// later ones overwrite fields and may append tips again.
			c.moveToFirst();
			while (!c.isAfterLast()) {

				switch (game) {
				case SPORTKA:
					putDataToSportkaTicket(c, (SportkaTicket) ticket);
					break;
				case STASTNYCH10:
					putDataToStastnychTicket(c, (Stastnych10Ticket) ticket);
					break;
				case EUROMILIONY:
					putDataToEuroTicket(c, (EuromilionyTicket) ticket);
					break;
				case EUROJACKPOT:
					putDataToEurojackpotTicket(c, (EurojackpotTicket) ticket);
					break;
				case KENO:
					putDataToKenoTicket(c, (KenoTicket) ticket);
					break;
				case KOSTKY:
					putDataToKostkyTicket(c, (KostkyTicket) ticket);
					break;
				case KASICKA:
					putDataToKasickaTicket(c, (KasickaTicket) ticket);
					break;
				case SAZKAMOBIL:
					putDataToGarrimexMobilTicket(c, (SazkamobilTicket) ticket);
					break;
				}
				// Name and type are set from the arguments rather than read from the row, after
				// the game-specific reader has run.
				ticket.getTicketInfo().setName(name);
				ticket.getTicketInfo().setTicketType(type);
				c.moveToNext();
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close();
		}
	}

	/**
	 * Each reader starts with initializeColumns and then the shared fields, because the
	 * game-specific steps read the draw info that putSharedDataToTicket fills.
	 */
	private void putDataToSportkaTicket(Cursor c, SportkaTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		ticket.setDrawDate(ticket.getTicketDrawInfo().getDate());
		ticket.setSubscription(c.getInt(12));
		// The Sportka subscription type is derived from the encoded draw days rather than read
		// from a column of its own.
		ticket.setSubscriptionType(TicketUtils.convertSportkaSubscriptionType(ticket.getTicketDrawInfo().getDrawDaysEncoded()));
		ticket.setIsSystem(c.getInt(15) == 1);
		List<SportkaTip> tips = ticket.getExtras().getSance().getTip();
		SportkaTip tip = new SportkaTip();
		// A single sance tip is always added here, even when the stored text yields no numbers.
		tip.setNumbers(TicketUtils.stringToNumberList(c.getString(13)));
		tips.add(tip);
	}

	private void putDataToStastnychTicket(Cursor c, Stastnych10Ticket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		ticket.setDrawDate(ticket.getTicketDrawInfo().getDate());
		ticket.setSubscription(c.getInt(12));
		List<Stastnych10Tip> tips = ticket.getExtras().getSancemilion().getTip();
		Stastnych10Tip tip = new Stastnych10Tip();
		tip.setNumbers(TicketUtils.stringToNumberList(c.getString(13)));
		tips.add(tip);
		// Stake text from column 20 is decoded onto the ticket by DataHelper. Draw and
		// subscription type come from columns 27 and 28, which save writes from getDraw and
		// getSubscriptionType.
		DataHelper.convertStringToStastnychDeposit(ticket, c.getString(20));
		ticket.setDraw(c.getInt(27));
		ticket.setSubscriptionType(c.getInt(28));
	}

	private void putDataToEuroTicket(Cursor c, EuromilionyTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		ticket.setDrawDate(ticket.getTicketDrawInfo().getDate());
		ticket.setSubscription(c.getInt(12));
		ticket.setIsSystem(c.getInt(15) == 1);
		List<EuromilionyTip> tips = ticket.getExtras().getEurosance().getTip();
		List<Integer> numbers = TicketUtils.stringToNumberList(c.getString(13));
		// Unlike Sportka, an empty number list adds no tip, so a ticket saved without one reloads
		// without one.
		if (numbers.size() > 0) {
			EuromilionyTip tip = new EuromilionyTip();
			tip.setNumbers(numbers);
			tips.add(tip);
		}
		
		String druhaSance = c.getString(14);
		// The second-chance code is kept only when the column is non-null and non-empty.
		if (druhaSance != null && !druhaSance.isEmpty()) {
			DruhaSanceTip druhaSanceTip = new DruhaSanceTip();
			druhaSanceTip.setCode(druhaSance);
			ticket.getExtras().getDruhasance().getTip().add(druhaSanceTip);
		}
		
		DataHelper.convertStringToSecondColumnList(ticket, c.getString(19));
	}

	private void putDataToEurojackpotTicket(Cursor c, EurojackpotTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		ticket.setDrawnAt(ticket.getTicketDrawInfo().getDate());
		ticket.setSubscription(c.getInt(12));
		ticket.setIsSystem(c.getInt(15) == 1);
		List<EurojackpotTip> tips = ticket.getExtras().getExtra6().getTip();
		EurojackpotTip tip = new EurojackpotTip();
		tip.setNumbers(TicketUtils.stringToNumberList(c.getString(13)));
		tips.add(tip);
		
		DataHelper.convertStringToSecondColumnList(ticket, c.getString(19));
	}

	/**
	 * Each column index used by these readers refers to the ticket table's column order under
	 * SELECT *, so adding or reordering columns shifts every read.
	 */
	private void putDataToKenoTicket(Cursor c, KenoTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		String drawNumber = c.getString(21);
		// Draw numbers are stored as text and may be null. Null keeps both the draw id and the
		// lottery number null, and other text must parse as an int.
		if (drawNumber == null) {
			ticket.setDrawId(null);
			ticket.getTicketDrawInfo().setLotteryNumber(null);
		} else {
			ticket.setDrawId(Integer.parseInt(drawNumber));	
			ticket.getTicketDrawInfo().setLotteryNumber(Integer.parseInt(drawNumber));
		}
		// The subscription count is copied to both the ticket and its draw info so the two stay
		// equal.
		ticket.setSubscription(c.getInt(22));	
		ticket.getTicketDrawInfo().setSubscription(c.getInt(22));
		DataHelper.convertStringToKenoDeposit(ticket, c.getString(20));
	}

	private void putDataToKostkyTicket(Cursor c, KostkyTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		String drawNumber = c.getString(21);
		if (drawNumber == null) {
			ticket.setDrawId(null);
			ticket.getTicketDrawInfo().setLotteryNumber(null);
		} else {
			ticket.setDrawId(Integer.parseInt(drawNumber));
			ticket.getTicketDrawInfo().setLotteryNumber(Integer.parseInt(drawNumber));
		}
		ticket.setSubscription(c.getInt(22));
		ticket.getTicketDrawInfo().setSubscription(c.getInt(22));
		DataHelper.convertStringToKostkyFigures(ticket, c.getString(23));
		DataHelper.convertStringToKostkyDeposits(ticket, c.getString(20));
	}
	
	private void putDataToKasickaTicket(Cursor c, KasickaTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);

		// Kasicka takes its subscription from the draw info, which putSharedDataToTicket filled
		// from column 12 just before.
		ticket.setSubscription(ticket.getTicketDrawInfo().getSubscription());
		ticket.setDrawDate(ticket.getTicketDrawInfo().getDate());
		ticket.setDraw(c.getInt(27));
		ticket.setSubscriptionType(c.getInt(28));
		DataHelper.convertStringToKasickaCombiBet(ticket, c.getString(24));
		DataHelper.convertStringToKasickaTalsaVo(ticket, c.getString(25));
		// Runs after the combi bet and multi bet lists are decoded, giving each tip at index i the
		// column type the ticket reports for that index.
		for (int i = 0; i < ticket.getTip().size(); i++) {
			Tip tip = ticket.getTip().get(i);
			tip.setColumnType(ticket.getColumnType(i));
		}
	}

	private void putDataToGarrimexMobilTicket(Cursor c, SazkamobilTicket ticket) {
		ticket.initializeColumns();
		putSharedDataToTicket(c, ticket);
		ticket.setDrawDate(ticket.getTicketDrawInfo().getDate());
	}

	/**
	 * Status is read as an ordinal into TicketStatus.values(), so a stored number outside the
	 * enum's range throws.
	 */
	private void putSharedDataToTicket(Cursor c, Ticket ticket) {
		TicketInfo ticketInfo = ticket.getTicketInfo();
		TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();
		ticketInfo.setTicketStatus(TicketStatus.values()[c.getInt(4)]);
		ticketInfo.setTotalPrize(getPrizeFromValue(c.getString(26)));
		ticketDrawInfo.setDrawDaysEncoded(c.getInt(7));
		ticketDrawInfo.setDate(c.getString(11));
		// Dates containing a dot are treated as "d. M. yyyy" and rewritten as "yyyy-MM-dd", so the
		// rest of the code sees one format. Dates without a dot are kept as stored.
		if (ticketDrawInfo.getDate() != null && ticketDrawInfo.getDate().contains(".")) { // convert "d. M. yyyy" dates to "yyyy-MM-dd"
			ticketDrawInfo.setDate(DateUtils.formatDate(ticketDrawInfo.getDate(), "d. M. yyyy", "yyyy-MM-dd"));
		}

		ticketDrawInfo.setSubscription(c.getInt(12));
		DataHelper.convertStringToColumnList(ticket, c.getString(17));
	}

	/**
	 * Writes the fields every game shares, with game, type and status as enum ordinals matching
	 * the filters used in the queries.
	 */
	private void getSharedTicketValues(ContentValues values, Ticket ticket, Game game) {
		TicketInfo ticketInfo = ticket.getTicketInfo();
		TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();
		values.put("game", game.ordinal());
		values.put("name", ticketInfo.getName());
		values.put("type", ticketInfo.getTicketType().ordinal());
		values.put("status", ticketInfo.getTicketStatus().ordinal());
		values.put("draw_days", ticketDrawInfo.getDrawDaysEncoded());
		values.put("weekday", ticketDrawInfo.getWeekday());
		values.put("YEAR", ticketDrawInfo.getYear());
		values.put("week", ticketDrawInfo.getWeek());
		values.put("date", ticketDrawInfo.getDate());
		values.put("duration", ticketDrawInfo.getSubscription());
		values.put("column_count", ticket.getColumnsCount());
		values.put("winnings", ticketInfo.getTotalPrize());
		values.put("column_list", TicketUtils.convertTipListToString(ticket));
	}

	/**
	 * Writes only the columns a game uses, leaving the others empty. For every game only the first
	 * extra tip is stored in sance, which matches the readers adding one tip back.
	 */
	private void getSpecificTicketValues(ContentValues values, Ticket ticket, Game game) {

		switch (game) {
		case SPORTKA:
			SportkaTicket sportkaTicket = (SportkaTicket) ticket;
			List<SportkaTip> tip_list = sportkaTicket.getExtras().getSance().getTip();
			if (tip_list.size() > 0) {
				values.put("sance", TicketUtils.numberListToString(tip_list.get(0).getNumbers()));
			}
			values.put("system_bet", sportkaTicket.isIsSystem());
			
			break;
		case STASTNYCH10:
			Stastnych10Ticket stastnych10Ticket = (Stastnych10Ticket) ticket;
			List<Stastnych10Tip> sanceTipList = stastnych10Ticket.getExtras().getSancemilion().getTip();
			if (sanceTipList.size() > 0) {
				values.put("sance", TicketUtils.numberListToString(sanceTipList.get(0).getNumbers()));
			}
			values.put("stake", DataHelper.convertStastnychDepositToString(((Stastnych10Ticket) ticket).getTip()));
			values.put("tah_control_encoded", stastnych10Ticket.getSubscriptionType());
			values.put("tah_control", stastnych10Ticket.getDraw());

			break;
		case EUROMILIONY:
			EuromilionyTicket euromilionyTicket = (EuromilionyTicket) ticket;
			List<EuromilionyTip> euroSanceList = euromilionyTicket.getExtras().getEurosance().getTip();
			if (euroSanceList.size() > 0) {
				values.put("sance", TicketUtils.numberListToString(euroSanceList.get(0).getNumbers()));
			}
			List<DruhaSanceTip> druhaSanceList = euromilionyTicket.getExtras().getDruhasance().getTip();
			if (druhaSanceList.size() > 0) {
				values.put("sance2", druhaSanceList.get(0).getCode());
			}
			values.put("system_bet", euromilionyTicket.isIsSystem());
			String column2List = TicketUtils.convertSecondColumnsToString(euromilionyTicket);
			values.put("column2_list", column2List);
			break;
		case EUROJACKPOT:
			EurojackpotTicket eurojackpotTicket = (EurojackpotTicket) ticket;
			List<EurojackpotTip> eurojackpotExtraList = eurojackpotTicket.getExtras().getExtra6().getTip();
			if (eurojackpotExtraList.size() > 0) {
				values.put("sance", TicketUtils.numberListToString(eurojackpotExtraList.get(0).getNumbers()));
			}
			values.put("system_bet", eurojackpotTicket.isIsSystem());
			values.put("column2_list", TicketUtils.convertSecondColumnsToString(eurojackpotTicket));
			break;
		case KENO:
			KenoTicket kenoTicket = (KenoTicket) ticket;
			String keno_deposit = DataHelper.convertKenoDepositToString(kenoTicket.getTip());
			values.put("stake", keno_deposit);
			values.put("subscription_count", kenoTicket.getSubscription()); 

			values.put("draw_number", kenoTicket.getDrawId()); 
			break;
		case KOSTKY:
			KostkyTicket kostyTicket = (KostkyTicket) ticket;
			String figures = DataHelper.convertKostkyFiguresToString(kostyTicket.getTip());
			String kostky_deposit = DataHelper.convertKostkyDepositToString(kostyTicket.getTip());
			values.put("stake", kostky_deposit);
			values.put("figures", figures);
			values.put("subscription_count", kostyTicket.getSubscription()); 
			values.put("draw_number", kostyTicket.getDrawId()); 
			break;
		case KASICKA:
			KasickaTicket kasickaTicket = (KasickaTicket) ticket;
			String talsaVoList = DataHelper.convertKasickaTalsaVoToString(kasickaTicket.getTalsaVoList());
			String combiBetList = DataHelper.convertKasickaCombiBetToString(kasickaTicket.getCombiBetList());
			values.put("tah_control_encoded", kasickaTicket.getSubscriptionType());
			values.put("tah_control", kasickaTicket.getDraw());
			values.put("multi_bet", talsaVoList);
			values.put("combi_bet", combiBetList);

			break;
		// Sazkamobil tickets need nothing beyond the shared values.
		case SAZKAMOBIL:

			break;
		default:

			break;
		}
	}

	/* Returns true if at least one row was deleted */
	private boolean deleteRecord(String table, String column, String name, Game game) {
		boolean wasDeleted;
		try {
			open();

			// Table and column are concatenated into the where clause and only the name is bound,
			// so both must be valid identifiers.
			int result = mDatabase.delete(table, column + "=? AND game=" + game.ordinal(), new String[] { String.valueOf(name) });

			if (result > 0) {
				wasDeleted = true;
			} else {
				wasDeleted = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			close();
		}
		return wasDeleted;
	}

	/**
	 * Only responses to a SAVE request are handed to ServerTicketsHelper, and other request types
	 * are ignored.
	 */
	@Override
	public void onRequestSuccess(RequestType requestType, TicketsResponse response) {
		if (requestType == RequestType.SAVE) {
			ServerTicketsHelper.getInstance().processSaveTicketsResponse(response);
		}
	}

	/**
	 * Server errors are ignored, so local changes stay in place whether or not the server request
	 * succeeds.
	 */
	@Override
	public void onRequestError() { }
}
