/*
 * Moves lottery tickets in and out of Android Bundles and org.json objects, and builds the
 * draw-date labels and timing checks that ticket screens use. For transport, a ticket, its
 * TicketInfo and its TicketDrawInfo are each turned into a separate JSON string with Jsonator; on
 * reading, the game enum or a class argument picks the concrete ticket type, and the two info
 * objects are set back onto it. Date helpers parse "yyyy-MM-dd" strings and step a Calendar
 * forward one day per draw, only on weekdays decoded from a bitmap, or by parity when there are
 * two draws a day. From the last draw date they derive range labels, past-draw counts and whether
 * the current time lies inside or after a subscription, using fixed cut-off times. Every method is
 * static and no state is shared between calls.
 */
package cz.garrimex.loterie.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.model.Ticket;
import cz.garrimex.loterie.model.TicketDrawInfo;
import cz.garrimex.loterie.model.TicketInfo;
import cz.garrimex.loterie.model.eurojackpot.ticket.EurojackpotTicket;
import cz.garrimex.loterie.model.euromiliony.ticket.EuromilionyTicket;
import cz.garrimex.loterie.model.kasicka.check.Kasicka;
import cz.garrimex.loterie.model.kasicka.ticket.KasickaTicket;
import cz.garrimex.loterie.model.keno.ticket.KenoTicket;
import cz.garrimex.loterie.model.kostky.ticket.KostkyTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.SazkamobilTicket;
import cz.garrimex.loterie.model.sazkamobil.ticket.Tip;
import cz.garrimex.loterie.model.sportka.ticket.SportkaTicket;
import cz.garrimex.loterie.model.stastnych10.ticket.Stastnych10Ticket;
import cz.garrimex.loterie.net.jackson.Jsonator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketUtils {

    /**
     * Keys shared by the Bundle and JSON forms, and read back under the same names, so renaming
     * one breaks reading of previously stored data. TICKET_NAME and TICKET_GAME are written only
     * by putTicketToJSON.
     */
    public static final String TICKET_NAME = "ticketName";
    public static final String TICKET_KEY = "ticket";
    public static final String TICKET_INFO_KEY = "ticketInfo";
    public static final String TICKET_DRAW_INFO_KEY = "ticketDrawInfo";
    public static final String TICKET_GAME = "ticketGame";


    /**
     * Method packing ticket, ticketInfo and ticketDrawInfo objects to bundle. JSON as String is used for transporting
     *
     * @param ticket        generic ticket object
     * @param <T>           any of garrimex tickets
     * @return              bundle with ticket, ticketInfo and ticketDrawInfo objects (Strings in JSON format)
     */
    public static <T extends Ticket> Bundle putTicketToBundle(T ticket) {

        // Assigns a request id before serializing, so the id ends up in the JSON and the caller's
        // ticket object is changed as well.
        if (ticket.getRequestId() == null) {
            ticket.setRequestId(generateRandom13CharString());
        }

        // The info objects are stored under their own keys because both readers deserialize them
        // separately and attach them with setters.
        TicketInfo ticketInfo = ticket.getTicketInfo();
        TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();

        Bundle args = new Bundle();
        args.putString(TicketUtils.TICKET_KEY, Jsonator.getJsonFromObject(ticket));
        args.putString(TicketUtils.TICKET_INFO_KEY, Jsonator.getJsonFromObject(ticketInfo));
        args.putString(TicketUtils.TICKET_DRAW_INFO_KEY, Jsonator.getJsonFromObject(ticketDrawInfo));
        return args;
    }

    /**
     * Unlike putTicketToBundle, this does not fill in a missing request id. Each ticket part is
     * stored as a JSON string rather than a nested object, which is why the reader uses getString.
     * If a put fails, the error is logged and the partly filled root is still returned.
     */
    public static <T extends Ticket> JSONObject putTicketToJSON(T ticket, String ticketName, GarrimexApp.Game game) {
        TicketInfo ticketInfo = ticket.getTicketInfo();
        TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();

        JSONObject root = new JSONObject();
        try {
            root.put(TicketUtils.TICKET_NAME, ticketName);
            // The game is stored by its enum ordinal, so reordering or inserting GarrimexApp.Game
            // constants changes which game older stored JSON maps to.
            root.put(TicketUtils.TICKET_GAME, game.ordinal());
            root.put(TicketUtils.TICKET_KEY, Jsonator.getJsonFromObject(ticket));
            root.put(TicketUtils.TICKET_INFO_KEY, Jsonator.getJsonFromObject(ticketInfo));
            root.put(TicketUtils.TICKET_DRAW_INFO_KEY, Jsonator.getJsonFromObject(ticketDrawInfo));
        } catch (JSONException jsonExc) {
            Log.e("Error", jsonExc.getMessage());
        }
        return root;
    }

    /**
     * Dispatches on the game to pick the concrete ticket class. A game without a matching case
     * leaves the result null.
     */
    public static Ticket getTicketFromJSON(JSONObject ticketJson, GarrimexApp.Game game) {
        Ticket ticket = null;
        switch (game) {
            case SPORTKA:
                ticket = getTicketFromJSON(ticketJson, SportkaTicket.class);
                break;
            case STASTNYCH10:
                ticket = getTicketFromJSON(ticketJson, Stastnych10Ticket.class);
                break;
            case EUROJACKPOT:
                ticket = getTicketFromJSON(ticketJson, EurojackpotTicket.class);
                break;
            case EUROMILIONY:
                ticket = getTicketFromJSON(ticketJson, EuromilionyTicket.class);
                break;
            case KENO:
                ticket = getTicketFromJSON(ticketJson, KenoTicket.class);
                break;
            case KOSTKY:
                ticket = getTicketFromJSON(ticketJson, KostkyTicket.class);
                break;
            case KASICKA:
                ticket = getTicketFromJSON(ticketJson, KasickaTicket.class);
                break;
            case SAZKAMOBIL:
                ticket = getTicketFromJSON(ticketJson, SazkamobilTicket.class);
                break;
        }
        return ticket;
    }

    /**
     * A missing key, or a value that getString cannot return, raises JSONException, which is
     * logged and turns into a null result. Otherwise the two info objects are set onto the
     * deserialized ticket.
     */
    private static <T extends Ticket> T getTicketFromJSON(JSONObject ticketJson, Class<T> ticketClass) {
        T ticket;
        TicketInfo ticketInfo;
        TicketDrawInfo ticketDrawInfo;
        try {
            String stringTicketJson = ticketJson.getString(TICKET_KEY);
            String stringTicketInfoJson = ticketJson.getString(TICKET_INFO_KEY);
            String stringDrawInfoJson = ticketJson.getString(TICKET_DRAW_INFO_KEY);

            ticket = Jsonator.getObjectFromJson(stringTicketJson, ticketClass);
            ticketInfo = Jsonator.getObjectFromJson(stringTicketInfoJson, TicketInfo.class);
            ticketDrawInfo = Jsonator.getObjectFromJson(stringDrawInfoJson, TicketDrawInfo.class);
        } catch (JSONException jsonExc) {
            Log.e("TicketException", jsonExc.getMessage());
            return null;
        }
        ticket.setTicketInfo(ticketInfo);
        ticket.setTicketDrawInfo(ticketDrawInfo);
        return ticket;
    }

    /**
     * Has no error handling, so the bundle is expected to come from putTicketToBundle with all
     * three keys present.
     */
    public static <T extends Ticket> T getTicketFromBundle(Bundle bundle, Class<T> ticketClass) {
        String stringTicketJson = bundle.getString(TICKET_KEY);
        String stringTicketInfoJson = bundle.getString(TICKET_INFO_KEY);
        String stringDrawInfoJson = bundle.getString(TICKET_DRAW_INFO_KEY);
        T ticket = Jsonator.getObjectFromJson(stringTicketJson, ticketClass);
        TicketInfo ticketInfo = Jsonator.getObjectFromJson(stringTicketInfoJson, TicketInfo.class);
        TicketDrawInfo ticketDrawInfo = Jsonator.getObjectFromJson(stringDrawInfoJson, TicketDrawInfo.class);
        ticket.setTicketInfo(ticketInfo);
        ticket.setTicketDrawInfo(ticketDrawInfo);
        return ticket;
    }

    /**
     * Game-based counterpart of the generic reader. The swapped parameter order is what tells it
     * apart from the generic overload. An unmatched game returns null.
     */
    public static Ticket getTicketFromBundle(GarrimexApp.Game game, Bundle bundle) {
        Ticket ticket = null;
        switch (game) {
            case SPORTKA:
                ticket = getTicketFromBundle(bundle, SportkaTicket.class);
                break;
            case STASTNYCH10:
                ticket = getTicketFromBundle(bundle, Stastnych10Ticket.class);
                break;
            case EUROJACKPOT:
                ticket = getTicketFromBundle(bundle, EurojackpotTicket.class);
                break;
            case EUROMILIONY:
                ticket = getTicketFromBundle(bundle, EuromilionyTicket.class);
                break;
            case KENO:
                ticket = getTicketFromBundle(bundle, KenoTicket.class);
                break;
            case KOSTKY:
                ticket = getTicketFromBundle(bundle, KostkyTicket.class);
                break;
            case KASICKA:
                ticket = getTicketFromBundle(bundle, KasickaTicket.class);
                break;
            case SAZKAMOBIL:
                ticket = getTicketFromBundle(bundle, SazkamobilTicket.class);
                break;
        }

        return ticket;
    }

    /**
     * Method generates 13 length random string containing letters and numbers
     *
     * @return generated 13 length random string
     */
    public static String generateRandom13CharString() {
        // Builds 13 characters. For each one, nextInt(3) % 3 == 0 holds one time in three and
        // picks a digit, where 48 is '0'. Otherwise nextInt(2) gives 0 or 1, so % 3 == 1 holds
        // half the time and picks a lowercase letter, where 97 is 'a'; the rest are uppercase,
        // where 65 is 'A'. Each class therefore gets a one-third share.
        Random rand = new Random();
        // create StringBuilder
        StringBuilder strBuilder = new StringBuilder();

        char c;
        for (int i = 0; i < 13; i++) {
            // - randomly select if next character is number, small or big char
            if ((rand.nextInt(3) % 3) == 0) {
                c = (char) (rand.nextInt(10) + 48);
            } else if ((rand.nextInt(2) % 3) == 1) {
                c = (char) (rand.nextInt(26) + 97);
            } else {
                c = (char) (rand.nextInt(26) + 65);
            }
            strBuilder.append(c);
        }
        return strBuilder.toString();
    }

    /**
     * Picks a draw label by ticket type. Kasicka, Stastnych10, Keno and Kostky have their own
     * rules, and every other type goes through getDrawDateNormal. The result stays "" when a Keno
     * ticket has no draw id.
     */
    public static String getDrawDate(Ticket ticket) {
        String dateString = "";
        TicketDrawInfo ticketDrawInfo = ticket.getTicketDrawInfo();
        if (ticket instanceof KasickaTicket) {
            KasickaTicket kasickaTicket = (KasickaTicket) ticket;
            // The multi-draw Kasicka case passes the ticket's draw as firstDrawTime and its
            // subscription type as numberOfHours, and asks for no year in the range.
            if (ticketDrawInfo.getSubscription() > 1) {
                dateString = getKasickaDateRange(kasickaTicket.getSubscription(), ticketDrawInfo.getDrawDaysEncoded(),
                        ticketDrawInfo.getDate(), kasickaTicket.getDraw(), kasickaTicket.getSubscriptionType(), false);
            } else {
                // The single-draw label uses the postfix from Utils, not this class's
                // getKasickaDrawTimePostfix.
                String kasickaTicketDrawDate = DateUtils.formatDate(kasickaTicket.getDrawDate(), "yyyy-MM-dd", "d. M. yyyy");
                String kasickaDrawTimePostfix = Utils.getKasickaDrawTimePostfix(kasickaTicket.getSubscriptionType());
                dateString = kasickaTicketDrawDate + kasickaDrawTimePostfix;
            }
        } else if (ticket instanceof Stastnych10Ticket) {
            Stastnych10Ticket stastnych10Ticket = (Stastnych10Ticket) ticket;
            // A draw value of 0 falls back to the date-based label. Nonzero values go to the
            // per-draw label built by getNewStastnych10DateRange.
            if (stastnych10Ticket.getDraw() == 0) {
                dateString = getDrawDateNormal(ticket);
            } else {
                dateString = getNewStastnych10DateRange(stastnych10Ticket);
            }
        } else if (ticket instanceof KenoTicket) {
            KenoTicket kenoTicket = (KenoTicket) ticket;
            if (kenoTicket.getSubscription() > 1) {
                if (kenoTicket.getDrawId() != null) {
                    // Keno draws are labelled by id rather than date. For example, drawId 100 with
                    // subscription 5 gives k = 104 and the label "100-104".
                    int k = kenoTicket.getDrawId() + kenoTicket.getSubscription() - 1;
                    String kString = String.valueOf(k);
                    dateString = kenoTicket.getDrawId() + "-" + kString;
                }
            } else {
                if (kenoTicket.getDrawId() != null) {
                    dateString = String.valueOf(kenoTicket.getDrawId());
                }
            }
        } else if (ticket instanceof KostkyTicket) {
            KostkyTicket kostkyTicket = (KostkyTicket) ticket;
            if (kostkyTicket.getSubscription() > 1) {
                // Same id range as Keno, e.g. drawId 50 with subscription 3 gives "50-52". Unlike
                // the Keno branch, there is no null check on the draw id here.
                int i = kostkyTicket.getDrawId() + kostkyTicket.getSubscription() - 1;
                String s = String.valueOf(i);
                dateString = kostkyTicket.getDrawId() + "-" + s;
            } else {
                dateString = String.valueOf(kostkyTicket.getDrawId());
            }
        } else {
            dateString = getDrawDateNormal(ticket);
        }

        return dateString;
    }

    /**
     * With more than one subscribed draw, this builds a range through getDateRange with the year
     * on the end date. Otherwise it reformats the single "yyyy-MM-dd" date as "d. M. yyyy".
     */
    private static String getDrawDateNormal(Ticket ticket) {
        if (ticket.getTicketDrawInfo().getSubscription() > 1) {
            return getDateRange(ticket.getTicketDrawInfo().getSubscription(),
                    ticket.getTicketDrawInfo().getDrawDaysEncoded(), ticket.getTicketDrawInfo().getDate(), true);
        } else {
            return DateUtils.formatDate(ticket.getTicketDrawInfo().getDate(), "yyyy-MM-dd", "d. M. yyyy");
        }
    }

    /**
     * Rewrites each tip number in place as (n - 1) / 5 using integer division, so 1 to 5 become 0
     * and 6 to 10 become 1. This requires getNumbers to return a modifiable list.
     */
    public static void convertSazkamobilTicketToSendRequest(SazkamobilTicket sazkamobilTicket) {
        for (Tip tempTip : sazkamobilTicket.getTip()) {
            for (int i = 0; i < tempTip.getNumbers().size(); i++) {
                int original = tempTip.getNumbers().get(i);
                original = (original - 1) / 5;
                tempTip.getNumbers().set(i, original);
            }
        }
    }

    /**
     * The reverse conversion uses the number's position i, so n becomes n * 5 + 1 + i. For
     * example, 2 at position 2 becomes 13, and 13 sent through the forward conversion gives 2
     * again. A round trip restores a number only when (n - 1) % 5 equals its position.
     */
    public static void convertSazkamobilTicketFromSendRequest(SazkamobilTicket sazkamobilTicket) {
        for (Tip tempTip : sazkamobilTicket.getTip()) {
            for (int i = 0; i < tempTip.getNumbers().size(); i++) {
                int original = tempTip.getNumbers().get(i);
                original = original * 5 + 1 + i;
                tempTip.getNumbers().set(i, original);
            }
        }
    }

    /**
     * Joins the numbers' decimal text with no separator, so [1, 23, 4] becomes "1234" and an empty
     * list gives "".
     */
    public static String numberListToString(List<Integer> numberList) {
        String numbers = "";
        for (Integer number : numberList) {
            numbers = numbers.concat(String.valueOf(number));
        }
        return numbers;
    }

    /**
     * Turns each byte into one number by subtracting 48 ('0'), so only single-digit values survive
     * a round trip with numberListToString. "1234" gives [1, 2, 3, 4], a '-' gives -3, and a null
     * string gives an empty list.
     */
    public static List<Integer> stringToNumberList(String numberString) {
        List<Integer> numberList = new ArrayList<>();

        if(numberString != null) {
            byte[] bytes = numberString.getBytes();

            for(byte b : bytes) {
                numberList.add((b & 0xFF) - 48);
            }
        }

        return numberList;
    }

    /**
     * Joins the columns in index order, each in the format of convertColumnListToString. Columns
     * [1, 2] and [3] give "1-2-;3-;", and a ticket with no columns gives "".
     */
    public static String convertTipListToString(Ticket ticket) {
        String tipString = "";
        for (int i = 0; i < ticket.getColumnListSize(); i++) {
            List<Integer> tip = ticket.getColumnAtPosition(i);
            tipString = tipString.concat(convertColumnListToString(tip));
        }
        return tipString;
    }

    /**
     * The second columns are walked with getColumnListSize, so a second column is expected at
     * every main-column index.
     */
    public static String convertSecondColumnsToString(EurojackpotTicket ticket) {
        String tipString = "";
        for (int i = 0; i < ticket.getColumnListSize(); i++) {
            List<Integer> tip = ticket.getSecondColumnAtPosition(i);
            tipString = tipString.concat(convertColumnListToString(tip));
        }
        return tipString;
    }

    /**
     * Same walk as the Eurojackpot overload, applied to Euromiliony second columns.
     */
    public static String convertSecondColumnsToString(EuromilionyTicket ticket) {
        String tipString = "";
        for (int i = 0; i < ticket.getColumnListSize(); i++) {
            List<Integer> tip = ticket.getSecondColumnAtPosition(i);
            tipString = tipString.concat(convertColumnListToString(tip));
        }
        return tipString;
    }


    /**
     * Every number is followed by "-" and the column ends with ";", so an empty column gives ";"
     * alone.
     */
    public static String convertColumnListToString(List<Integer> columnList) {
        String diffNumbersString = "";
        for (Integer diffNumber : columnList) {
            diffNumbersString = diffNumbersString.concat(diffNumber + "-");
        }
        diffNumbersString = diffNumbersString.concat(";");
        return diffNumbersString;
    }


    /**
     * Requires the ticket's TicketInfo to be set, since the prize is read from it directly.
     */
    public static long getTotalWinFromTicket(Ticket ticket) {
        TicketInfo ticketInfo = ticket.getTicketInfo();
        return ticketInfo.getTotalPrize();
    }

    /**
     * Only these exact mask values map to a subscription; 136 is 8 and 128 together. Any other
     * combination, or a single bit not listed, returns 0.
     */
    public static int convertSportkaSubscriptionType(int subscriptionType) {
        int subscription = 0;
        switch (subscriptionType) {
            case 0b00001000: //8
                subscription = 3;
                break;
            case 0b00100000: //32
                subscription = 5;
                break;
            case 0b10000000: //128
                subscription = 7;
                break;
            case 0b10001000: //136
                subscription = 13;
                break;
        }
        return subscription;
    }

    /**
     * Only a lone bit maps: 1 gives 11 and 2 gives 12. Both bits together (3) or any other value
     * gives 0.
     */
    public static int convertKasickaSubscriptionType(int subscriptionType) {
        int subscription;
        switch (subscriptionType) {
            case 0b00000001:
                //afternoon
                subscription = 11;
                break;
            case 0b00000010:
                //evening
                subscription = 12;
                break;
            default:
                subscription = 0;
                break;
        }
        return subscription;
    }

    /**
     * Same mapping as the Kasicka version. The values 11 and 12 are the subscription types that
     * initLastDate steps one day per draw.
     */
    public static int convertStasnychSubscriptionType(int subscriptionType) {
        int subscription;
        switch (subscriptionType) {
            case 0b00000001:
                //afternoon
                subscription = 11;
                break;
            case 0b00000010:
                //evening
                subscription = 12;
                break;
            default:
                subscription = 0;
                break;
        }
        return subscription;
    }

    /**
     * A drawDaysEncoded of 0 means a draw every day; otherwise only the weekdays in the bitmap
     * count. The check is made against 20:15 on the last draw date. Any exception, such as an
     * unparseable date, gives false.
     */
    public static boolean isAfterLastLottery(int subscription, int drawDaysEncoded, String dateInString) {
        boolean result = false;

        try {
            if (drawDaysEncoded == 0) {
                result = isAfter(getLastDate(subscription, dateInString));
            } else {
                result = isAfter(getLastDate(subscription, drawDaysEncoded, dateInString));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * drawTimes goes to getLastDate as the hour and also picks the cut-off: 14:15 when it is 1,
     * otherwise 20:15. subscriptionType is passed as numberOfHours. Any exception gives false.
     */
    public static boolean isAfterLastLottery(int subscription, int drawTimes, int subscriptionType, String dateInString) {
        boolean result = false;
        try {
            result = isAfter(getLastDate(subscription, drawTimes, subscriptionType, dateInString), drawTimes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Daily-draw variant: the last date is subscription - 1 days after the given date, checked
     * against 20:15 on that day.
     */
    public static boolean isAfterLastLottery(int subscription, String date) {
        boolean result = false;
        try {
            result = isAfter(getLastDate(subscription, date));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Treats the draw as finished from 20:10 local time on the draw day. The current moment equal
     * to the cut-off also counts as after. drawDate must be a parseable "yyyy-MM-dd" string.
     */
    public static boolean isAfterDraw(String drawDate) {
        Date date = getDate(drawDate);
        Calendar drawDateCal = Calendar.getInstance();
        drawDateCal.setTime(date);
        drawDateCal.set(Calendar.HOUR_OF_DAY, 20);
        drawDateCal.set(Calendar.MINUTE, 10);

        Calendar currentCal = Calendar.getInstance();

        if (drawDateCal.after(currentCal)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Method checks if current time/date is inside draw-time
     *
     * @param drawDate              Is in yyyy-MM-dd format
     * @param drawDaysEncoded       encoded draw days, 0 for daily draws
     * @param subscription          how many lotteries user subscribed
     * @return                      If inside draw true else false
     */
    public static boolean isInDraw(String drawDate, int drawDaysEncoded, int subscription) {
        // If the last date cannot be computed, it falls back to the first date. Since inDraw needs
        // the current time strictly after the start and strictly before the end, equal dates
        // always give false.
        Date firstDrawDate = getDate(drawDate);
        Date lastDrawDate;
        try {
            if (drawDaysEncoded == 0) {
                lastDrawDate = getLastDate(subscription, drawDate);
            } else {
                lastDrawDate = getLastDate(subscription, drawDaysEncoded, drawDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            lastDrawDate = getDate(drawDate);
        }
        return inDraw(firstDrawDate, lastDrawDate);
    }

    /**
     * Method checks if current time/date is inside draw-time
     *
     * @param subscription          how many lotteries user subscribed
     * @param drawHour              first draw time
     * @param drawTimes             draw times of the subscription
     * @param date                  draw date
     * @param afternoonHour         hour of the afternoon draw
     * @return                      If inside draw true else false
     */
    public static boolean isInDraw(int subscription, int drawHour,
                                   int drawTimes, String date, int afternoonHour) {
        // The window starts at the first draw's time: afternoonHour:15 when drawHour is 11,
        // otherwise 20:15. The end time comes from getLastDrawTime. When drawTimes is 0, that
        // returns 1 or 2, neither of which is 11, so the end falls at 20:15.
        Date firstDrawDate = getDate(date);
        Date lastDrawDate;
        try {
            lastDrawDate = getLastDate(subscription, drawHour,
                    drawTimes, date);
        } catch (Exception ex) {
            ex.printStackTrace();
            lastDrawDate = getDate(date);
        }

        Calendar canStartCal = Calendar.getInstance();
        canStartCal.setTime(firstDrawDate);
        setDrawTimeToCalendar(canStartCal, drawHour, afternoonHour);

        Calendar canEndCal = Calendar.getInstance();
        canEndCal.setTime(lastDrawDate);
        int endHour = getLastDrawTime(subscription, drawTimes, drawHour);
        setDrawTimeToCalendar(canEndCal, endHour, afternoonHour);

        Calendar currentCal = Calendar.getInstance();
        if (currentCal.after(canStartCal) && currentCal.before(canEndCal)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Changes only the time of day on the given calendar. The hour 11 selects the caller's
     * afternoon hour; every other value gives 20:15.
     */
    private static void setDrawTimeToCalendar(Calendar canStartCal, int drawHour, int afternoonTime) {
        if (drawHour == 11) {
            canStartCal.set(Calendar.HOUR_OF_DAY, afternoonTime);
            canStartCal.set(Calendar.MINUTE, 15);
        } else {
            canStartCal.set(Calendar.HOUR_OF_DAY, 20);
            canStartCal.set(Calendar.MINUTE, 15);
        }
    }

    /**
     * Method checks if current time/date is inside draw-time
     *
     * @param drawDate              Is in yyyy-MM-dd format
     * @param subscription          how many lotteries user subscribed
     * @return                      If inside draw true else false
     */
    public static boolean isInDraw(String drawDate, int subscription) {
        // Daily-draw variant: the window runs from 20:10 on the first date to 20:10 on the date
        // subscription - 1 days later.
        Date firstDrawDate = getDate(drawDate);
        Date lastDrawDate;
        try {
            lastDrawDate = getLastDate(subscription, drawDate);
        } catch (Exception ex) {
            ex.printStackTrace();
            lastDrawDate = getDate(drawDate);
        }

        return inDraw(firstDrawDate, lastDrawDate);
    }

    /**
     * Method checks if current lottery is inside lottery range.
     *
     * @param currentLottery   actual lottery number
     * @param lottery          lottery number of ticket
     * @param subscription     ticket subscription (how many lotteries user subscribed)
     * @return                 if inside draw true else false
     */
    public static boolean isInDraw(int currentLottery, int lottery, int subscription ) {
        // Both bounds are strict. For lottery 100 with subscription 5, only current lotteries 101
        // to 104 are inside; 100 and 105 are not.
        if (lottery < currentLottery && lottery + subscription > currentLottery) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method checks if current time/date is between ticket first and last draw-date
     *
     * @param startDate             first draw date
     * @param lastDate              last draw date
     * @return                      If inside draw true else false
     */
    private static boolean inDraw(Date startDate, Date lastDate) {
        // Both ends are pinned to 20:10, and both comparisons are strict, so the first and last
        // dates being the same day never counts as inside.
        Calendar canStartCal = Calendar.getInstance();
        canStartCal.setTime(startDate);

        canStartCal.set(Calendar.HOUR_OF_DAY, 20);
        canStartCal.set(Calendar.MINUTE, 10);
        Calendar canEndCal = Calendar.getInstance();
        canEndCal.setTime(lastDate);
        canEndCal.set(Calendar.HOUR_OF_DAY, 20);
        canEndCal.set(Calendar.MINUTE, 10);

        Calendar currentCal = Calendar.getInstance();
        if (currentCal.after(canStartCal) && currentCal.before(canEndCal)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns midnight in the default time zone. A null string or a parse failure gives null,
     * after the stack trace is printed.
     */
    public static Date getDate(String dateInString) {
        Date date = null;
        if (dateInString != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            try {
                date = formatter.parse(dateInString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Models two draws a day by parity. Each of the subscription - 1 steps adds a day only when
     * actualHour is odd. Hour 1 with subscription 3 goes 2 (no day), then 3 (one day), so the end
     * is one day later. Hour 2 with subscription 4 adds days at 3 and 5, so the end is two days
     * later.
     */
    public static Date getLastDate(int subscription, String date, int hour) throws Exception {
        Date lastDate;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = formatter.parse(date);
        c.setTimeInMillis(d.getTime());
        lastDate =  d;
        int actualHour = hour + 1 ;

        for (int i = 1; i < subscription; i++) {
            if (actualHour%2 != 0) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                lastDate =  c.getTime();
            }
            actualHour ++;
        }

        return lastDate;
    }

    /**
     * Each extra draw adds one calendar day, so subscription 5 ends four days after the start. A
     * subscription of 1 or less returns the parsed date unchanged.
     */
    public static Date getLastDate(int subscription, String date) throws Exception {
        Date lastDate;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = formatter.parse(date);
        c.setTimeInMillis(d.getTime());
        lastDate =  d;

        for (int i = 1; i < subscription; i++) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            lastDate =  c.getTime();
        }

        return lastDate;
    }

    /**
     * A subscription of 1 or less returns getDate(date), which is null for an unparseable string.
     * Larger values parse the date themselves and throw on failure.
     */
    public static Date getLastDate(int subscription, int hour, int numberOfHours, String date) throws Exception {
        Date lastDate;
        if (subscription > 1) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date d = formatter.parse(date);
            c.setTimeInMillis(d.getTime());

            int startIndex = 0;
            // Hour 2 shifts the index so the parity test fires on the first step. With 3 or more
            // hours and subscription 2, hour 2 adds a day, while any other hour adds none.
            if (hour == 2) startIndex = 1;

            // The loop runs subscription - 1 times. Below 3 hours: subscription 3 adds two days
            // for either start. From 3 hours up, only odd i advance: subscription 3 adds one day
            // for either start.
            for (int i = startIndex; i < subscription - 1 + startIndex; i ++) {
                if (numberOfHours < 3) {
                    c.add(Calendar.DAY_OF_MONTH, 1);
                } else {
                    if (i % 2 != 0) {
                        c.add(Calendar.DAY_OF_MONTH, 1);
                    }
                }
            }
            lastDate = c.getTime();
        } else {
            lastDate = getDate(date);
        }

        return lastDate;
    }

    /**
     * Returns the raw date string if parsing fails. The start label is the first date plus the
     * postfix of firstDrawTime. The end date uses the two-draws-a-day stepping when numberOfHours
     * is 0 and daily stepping otherwise, and its postfix comes from getLastDrawTime. With
     * firstDrawTime 1, subscription 2 ends on postfix 2 and subscription 3 ends on postfix 1.
     */
    public static String getKasickaDateRange(int subscription, int time, String date, int firstDrawTime, int numberOfHours, boolean year) {

        String result = date;

        String afternoonText = getKasickaDrawTimePostfix(firstDrawTime);
        int numberOfDraws = getLastDrawTime(subscription, numberOfHours, firstDrawTime);
        String lastDrawString = getKasickaDrawTimePostfix(numberOfDraws);

        try {
            SimpleDateFormat sdf;
            if (year) {
                sdf = new SimpleDateFormat("d. M. yyyy");
            } else {
                sdf = new SimpleDateFormat("d. M.");
            }
            Date startDate;
            Date endDate;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            startDate = formatter.parse(date);
            String range = sdf.format(startDate);
            range = range.concat(afternoonText);

            if (numberOfHours == 0) {
                endDate = getLastDate(subscription, date, firstDrawTime);
            } else {
                endDate = getLastDate(subscription, date);
            }
            if (endDate != null) {
                String endDateString = sdf.format(endDate);
                range = range.concat(" - ");
                range = range.concat(endDateString + lastDrawString);
            }
            result = range;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Only a draw time of 1 gets " (o) "; 0, 2 and any other value get " (v) ". Both strings carry
     * their own surrounding spaces.
     */
    public static String getKasickaDrawTimePostfix(int drawTime) {
        String afternoonText = " (o) ";

        if (drawTime != 1) {
            afternoonText =  " (v) ";
        }
        return  afternoonText;
    }


    /**
     * Counts the start date as the first draw without checking its weekday, then walks day by day
     * and counts only weekdays found in the decoded bitmap. The bitmap must name at least one day
     * for the loop to end. For example, with two draw days three days apart starting on one of
     * them, subscription 3 ends seven days later.
     */
    public static Date getLastDate(int subscription, int time, String date) throws Exception {
        Date lastDate;

        if (subscription > 1) {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date d = formatter.parse(date);
            c.setTimeInMillis(d.getTime());
            List<Integer> daysFromBitmap = ParserHelper.getDaysFromBitmap(time);
            int i = 1;
            lastDate = d;
            while (i < subscription) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                if (daysFromBitmap.contains(c.get(Calendar.DAY_OF_WEEK))) {
                    lastDate = c.getTime();
                    i++;
                }
            }
        } else {
            lastDate = getDate(date);
        }

        return lastDate;
    }


    /**
     * The start is always shown without a year; the year flag affects only the end. A time of 0
     * means daily draws; otherwise the bitmap weekdays apply. On a parse failure the input string
     * is returned as it was.
     */
    public static String getDateRange(int subscription, int time, String date, boolean year) {
        String result = date;

        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("d. M. yyyy");
            SimpleDateFormat sdf = new SimpleDateFormat("d. M.");
            Date startDate;
            Date endDate;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            startDate = formatter.parse(date);

            if (time == 0) {
                endDate = getLastDate(subscription, date);
            } else {
                endDate = TicketUtils.getLastDate(subscription, time, date);
            }

            if (endDate != null) {
                result = sdf.format(startDate);
                String s;
                if (year) {
                    s = sdf2.format(endDate);
                } else {
                    s = sdf.format(endDate);
                }
                result = result.concat(" - ");
                result = result.concat(s);
            } else {
                if (year) {
                    result = sdf2.format(startDate);
                } else {
                    result = sdf.format(startDate);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Counts inclusively, so lottery 100 with current 103 gives 4. The result is not clamped and
     * is 0 or less when current is behind the ticket's lottery.
     */
    public static int getPastDrawCount(int lottery, int currentLottery) {
        return currentLottery - lottery + 1;
    }

    /**
     * Unlike the other date helpers, this parses the display format "d. M. yyyy". It walks forward
     * over bitmap draw days and returns the index of the first one still ahead. If the second and
     * third draws have passed and the fourth is ahead, it returns 3. If none is ahead within the
     * subscription, past keeps its initial 1.
     */
    public static int getPastDrawCount(int subscription, int time, String date) {
        int past = 1;

        Calendar c = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("d. M. yyyy");
        Date d;
        try {
            d = formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return past;
        }
        //set time to 20:10
        c.setTimeInMillis(d.getTime());
        c.set(Calendar.HOUR, 20);
        c.set(Calendar.MINUTE, 10);

        List<Integer> daysFromBitmap = ParserHelper.getDaysFromBitmap(time);
        int i = 1;
        while (i < subscription) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (daysFromBitmap.contains(c.get(Calendar.DAY_OF_WEEK))) {
                if (c.after(currentDate)) {
                    past = i;
                    break;
                }
                i++;
            }
        }

        return  past;
    }

    /**
     * Uses the same two-draws-a-day parity as getLastDate(subscription, date, hour), with a 14:10
     * cut-off on each stepped day. Below 3 hours every step is a new day. index advances only on
     * steps that are not yet in the future, and the first future step's number is returned. An
     * unparseable date gives 1.
     */
    public static int getPastDrawCount(int subscription, String date, int hour, int numberOfHours) {
        int past = 1;

        Calendar c = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();

        SimpleDateFormat formatter = new SimpleDateFormat("d. M. yyyy");
        Date d;
        try {
            d = formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return past;
        }
        //set time to 14:10
        c.setTimeInMillis(d.getTime());
        c.set(Calendar.HOUR, 14);
        c.set(Calendar.MINUTE, 10);
        int index = hour + 1;

        for (int i = 1; i < subscription; i++) {
            if (numberOfHours < 3) {
                c.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                if (index % 2 != 0) {
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
            if (c.after(currentDate)) {
                past = i;
                break;
            } else {
                index ++;
            }
        }

        return  past;
    }

    /**
     * Method creates kasicka data string
     *
     * @param kasicka             kasicka draw
     * @param context             to access resources
     * @return draw        draw date as string
     */
    public static String getDrawStringKasicka(Kasicka kasicka, Context context) {
        // drawDate must be in "yyyy-MM-dd HH:mm:ss" form. The draw time comes from the id's
        // parity: an even id gets the evening string and any other id the afternoon string.
        StringBuilder drawBuilder = new StringBuilder();

        drawBuilder.append(DateUtils.formatDate(kasicka.getDrawDate(),
                "yyyy-MM-dd HH:mm:ss", "d. M. yyyy"));

        int kasickaDrawTimeNumber = kasicka.getId() % 2;

        if (kasickaDrawTimeNumber == 0) {
            drawBuilder.append(" " + context.getString(R.string.kasicka_evening_short));
        } else {
            drawBuilder.append(" " + context.getString(R.string.kasicka_afternoon_short));
        }

        return drawBuilder.toString();
    }

    /**
     * A time of 1 uses a 14:15 cut-off and every other value uses 20:15. Only a current moment
     * strictly later counts as after.
     */
    private static boolean isAfter(Date lottery, int time) {
        boolean result = true;

        Calendar current = Calendar.getInstance();

        Calendar last = Calendar.getInstance();
        last.setTime(lottery);

        if (time == 1) {
            last.set(Calendar.HOUR_OF_DAY, 14);
            last.set(Calendar.MINUTE, 15);
        } else {
            last.set(Calendar.HOUR_OF_DAY, 20);
            last.set(Calendar.MINUTE, 15);
        }

        if (current.after(last)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * With hours given, the first draw time is returned as is. Otherwise the parity of hour +
     * subscription - 1 alternates the result: hour 1 with subscription 2 gives 2, and with
     * subscription 3 gives 1.
     */
    private static int getLastDrawTime(int subscription, int numberOfHours, int hour) {
        int lastDrawTime;

        if (numberOfHours > 0) {
            lastDrawTime = hour;
        } else {
            if ((hour + subscription - 1) % 2 == 0) {
                lastDrawTime = 2;
            } else {
                lastDrawTime = 1;
            }
        }

        return lastDrawTime;
    }

    /**
     * Cut-off is 20:15 on the given date, five minutes later than the 20:10 that inDraw and
     * isAfterDraw use.
     */
    private static boolean isAfter(Date lottery) {
        boolean result = true;

        Calendar current = Calendar.getInstance();

        Calendar last = Calendar.getInstance();
        last.setTime(lottery);
        last.set(Calendar.HOUR_OF_DAY, 20);
        last.set(Calendar.MINUTE, 15);

        if (last.before(current)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static String getNewStastnych10DateRange(Stastnych10Ticket stastnych10Ticket) {
        String result = getNewDrawDate(stastnych10Ticket);

        return result;
    }

    /**
     * A multi-draw label omits the year on the start and ends with initLastDate. A single draw
     * shows the full date with its draw marker.
     */
    private static String getNewDrawDate(Stastnych10Ticket stastnych10Ticket) {
        if (stastnych10Ticket.getSubscription() > 1) {
            return initFirstDate("d. M.", stastnych10Ticket) + " - " + initLastDate(stastnych10Ticket);
        } else {
            return initFirstDate("d. M. yyyy", stastnych10Ticket);
        }
    }

    private static String initFirstDate(String dateFormat, Stastnych10Ticket stastnych10Ticket) {
        return DateUtils.formatDate(stastnych10Ticket.getDrawDate(), "yyyy-MM-dd", dateFormat) + getDrawByTicket(stastnych10Ticket);
    }

    /**
     * A draw of 1 is marked "(p)" and any other draw "(v)". Unlike the Kasicka postfix, there is
     * no surrounding space.
     */
    private static String getDrawByTicket(Stastnych10Ticket stastnych10Ticket) {
        return stastnych10Ticket.getDraw() == 1 ? "(p)" : "(v)";
    }

    /**
     * Marks the last draw of a two-a-day run by the parity of draw + subscription. Draw 1 with
     * subscription 2 gives 3, so "(v)"; draw 1 with subscription 3 gives 4, so "(p)".
     */
    private static String getDrawBySubscription(Stastnych10Ticket stastnych10Ticket) {
        return (stastnych10Ticket.getDraw() + stastnych10Ticket.getSubscription()) % 2 == 1 ? "(v)" : "(p)";
    }

    /**
     * Types 11 and 12 have one draw a day, so the end is subscription - 1 days later and keeps the
     * first draw's marker. Otherwise there are two draws a day: draw 1 with subscription 4 adds (4
     * - 1) / 2 = 1 day and is marked "(v)", while draw 2 with subscription 4 adds 4 / 2 = 2 days
     * and is marked "(p)".
     */
    private static String initLastDate(Stastnych10Ticket stastnych10Ticket) {
        Calendar calendar = DateUtils.getCalendarDate(stastnych10Ticket.getDrawDate(), "yyyy-MM-dd");
        String drawLastShort;

        switch (stastnych10Ticket.getSubscriptionType()) {
            case 11:
            case 12:
                calendar.add(Calendar.DAY_OF_YEAR, stastnych10Ticket.getSubscription() - 1);
                drawLastShort = DateUtils.formatDate(calendar.getTimeInMillis(), "d. M.") + getDrawByTicket(stastnych10Ticket);
                break;

            default:
                int addDays = 0;
                if (stastnych10Ticket.getDraw() == 2) {
                    addDays += stastnych10Ticket.getSubscription() / 2;
                } else {
                    addDays += (stastnych10Ticket.getSubscription() - 1) / 2;
                }
                calendar.add(Calendar.DAY_OF_YEAR, addDays);
                drawLastShort = DateUtils.formatDate(calendar.getTimeInMillis(), "d. M.") + getDrawBySubscription(stastnych10Ticket);
                break;
        }
        return drawLastShort;
    }

}
