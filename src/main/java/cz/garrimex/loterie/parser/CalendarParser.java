/*
 * Builds the list of past draw dates for a game by generating its regular schedule backwards from
 * today and merging in extra draw dates fetched from the server. parseCalendar maps the game to an
 * API name and requests the extra dates. On success it calls getDrawDates, which combines the
 * generated schedule with getExtraDraws. SAZKAMOBIL uses a separate monthly schedule in
 * getGarrimexMobilDates. Regular dates are stored as midnight of the draw day in milliseconds,
 * while extra draws carry a 20:10 time.
 */
package cz.garrimex.loterie.parser;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.DrawDates;
import cz.garrimex.loterie.net.request.GarrimexRequest;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.GarrimexLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarParser {

    public final static String TAG = CalendarParser.class.getSimpleName();

    private Context mContext;

    public CalendarParser(Context context) {
        super();
        this.mContext = context;
    }

    public void parseCalendar(final GarrimexApp.Game game, final OnRequestListener<DrawDates> listener) {
        // Only three games get API names; for any other game null is passed on to
        // sendExtraDrawsRequest.
        String apiGameName = null;
        switch (game) {
            case EUROJACKPOT:
                apiGameName = "eurojackpot";
                break;
            case SPORTKA:
                apiGameName = "sportka";
                break;
            case SAZKAMOBIL:
                apiGameName = "sazkamobil";
                break;
        }
        GarrimexRequest.sendExtraDrawsRequest(mContext, apiGameName, new OnRequestListener<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> drawStrings) {
                try {
                    // Errors while building dates are logged to Crashlytics and reported as
                    // error_no_data, the same message a request failure gives.
                    listener.onRequestSuccess(getDrawDates(game, drawStrings));
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    listener.onRequestError(mContext.getString(R.string.error_no_data));
                }
            }

            @Override
            public void onRequestError(String error) {
                listener.onRequestError(mContext.getString(R.string.error_no_data));
            }
        });
    }

    /**
     * Generated past draws come first, then extra draws that already happened are appended through
     * DrawDates.addDraws.
     */
    public DrawDates getDrawDates(GarrimexApp.Game section, List<String> extraDrawsList) throws Exception {

        SimpleDateFormat dfDB = new SimpleDateFormat("yyyy-MM-dd");

        Calendar nowDate = Calendar.getInstance();

        DrawDates pastDraws = getDrawDates(section);

        ArrayList<Long> extraDraws = getExtraDraws(extraDrawsList);

        pastDraws.addDraws(extraDraws);

        return pastDraws;
    }

    /**
     * Works from today's midnight backwards. Today is added only when it is a draw day and its
     * draw time has passed; otherwise the most recent earlier draw day is added, and the loops
     * below add older ones. Draw time defaults to 20:10, EUROJACKPOT uses 21:30, STASTNYCH10 12:10
     * and KASICKA 14:10.
     */
    public DrawDates getDrawDates(GarrimexApp.Game section) {
        if (section == GarrimexApp.Game.SAZKAMOBIL) {
            return getGarrimexMobilDates();
        }

        DrawDates result = new DrawDates();

        SimpleDateFormat dfDB = new SimpleDateFormat("yyyy-MM-dd");

        Calendar nowDate = Calendar.getInstance();

        int drawHour = 20, drawMinute = 10;

        if (section == GarrimexApp.Game.EUROJACKPOT) {
            drawHour = 21;
            drawMinute = 30;
        }

        Calendar todayDrawDate = Calendar.getInstance();

        Calendar calDraw = Calendar.getInstance();

        switch ( section ) {
            case STASTNYCH10:
                if ( nowDate.get(Calendar.HOUR_OF_DAY) < 12) {
                    drawHour = 12;
                    drawMinute = 10;
                }
                else if ( nowDate.get(Calendar.HOUR_OF_DAY) == 12 && nowDate.get(Calendar.MINUTE) < 10 ) {
                    drawHour = 12;
                    drawMinute = 10;
                }
                else {
                    drawHour = 12;
                    drawMinute = 10;
                }
                break;
            case KASICKA:
                if ( nowDate.get(Calendar.HOUR_OF_DAY) < 14) {
                    drawHour = 14;
                    drawMinute = 10;
                }
                else if ( nowDate.get(Calendar.HOUR_OF_DAY) == 14 && nowDate.get(Calendar.MINUTE) < 10 ) {
                    drawHour = 14;
                    drawMinute = 10;
                }
                else {
                    drawHour = 14;
                    drawMinute = 10;
                }
                break;
        }

	    

        boolean boolDraw;

        Calendar calendarIterator = Calendar.getInstance();
        calendarIterator.set(Calendar.HOUR_OF_DAY, 0);
        calendarIterator.set(Calendar.MINUTE, 0);
        calendarIterator.set(Calendar.SECOND, 0);
        calendarIterator.set(Calendar.MILLISECOND, 0);

        boolDraw = true;
        // Calendar counts DAY_OF_WEEK from Sunday = 1, so SPORTKA snaps back to the last Sunday or
        // Wednesday, EUROJACKPOT to Friday and EUROMILIONY to Saturday or Tuesday. Any step back
        // marks today as not a draw day; other games keep boolDraw true.
        switch (section) {
            case SPORTKA:
                while ( calendarIterator.get(Calendar.DAY_OF_WEEK) != 1 && calendarIterator.get(Calendar.DAY_OF_WEEK) != 4 ) {
                    calendarIterator.add(Calendar.DAY_OF_YEAR, -1);
                    boolDraw = false;
                }
                break;
            case EUROJACKPOT:
                while ( calendarIterator.get(Calendar.DAY_OF_WEEK) != 6 ) {
                    calendarIterator.add(Calendar.DAY_OF_YEAR, -1);
                    boolDraw = false;
                }
                break;
            case EUROMILIONY:
                while ( calendarIterator.get(Calendar.DAY_OF_WEEK) != 7 && calendarIterator.get(Calendar.DAY_OF_WEEK) != 3 ) {
                    calendarIterator.add(Calendar.DAY_OF_YEAR, -1);
                    boolDraw = false;
                }
                break;
        }

        // Example: SPORTKA on a Wednesday at 19:00 adds nothing here because 20:10 has not passed,
        // yet the iterator stays on that Wednesday; on a Thursday the iterator moved back one day
        // and that Wednesday is added.
        if ( boolDraw ) {// je dneska
            todayDrawDate.set(Calendar.HOUR_OF_DAY, drawHour);
            todayDrawDate.set(Calendar.MINUTE, drawMinute);
            todayDrawDate.set(Calendar.SECOND, 0);
            todayDrawDate.set(Calendar.MILLISECOND, 0);

            // dnesni draw uz probehl
            if (nowDate.after(todayDrawDate)) {
                result.addDraw(calendarIterator.getTimeInMillis());
            }
        }
        else {
            result.addDraw(calendarIterator.getTimeInMillis());
        }

        // Calendar.MONTH is zero-based, so the logged month is one less than the calendar month.
        GarrimexLog.i(TAG + "calendarIterator", calendarIterator.get(Calendar.YEAR) + "/" + calendarIterator.get(Calendar.MONTH) + "/" + calendarIterator.get(Calendar.DAY_OF_MONTH));

        // Goes back a week at a time until the cutoff set by the year, month and day tests; the
        // iterator starts on a Friday and moves in whole weeks, so the DAY_OF_WEEK check inside
        // always passes.
        if (section == GarrimexApp.Game.EUROJACKPOT) {
            calendarIterator.add(Calendar.DAY_OF_YEAR, -7);
            while ( calendarIterator.get(Calendar.YEAR) > 2014
                    || (calendarIterator.get(Calendar.YEAR) == 2014 && calendarIterator.get(Calendar.MONTH) >= 10)
                    || (calendarIterator.get(Calendar.YEAR) == 2014 && calendarIterator.get(Calendar.MONTH) == 9 && calendarIterator.get(Calendar.DAY_OF_MONTH) >= 10) ) {
                calDraw = Calendar.getInstance();
                calDraw.set(Calendar.HOUR_OF_DAY, 21);
                calDraw.set(Calendar.MINUTE, 30);
                GarrimexLog.i(TAG, calDraw.toString() + "/" + Calendar.getInstance().toString());
                // Only year, month and day are compared, so the 21:30 set on calDraw has no
                // effect; an entry on today's date is skipped.
                if ( calendarIterator.get(Calendar.YEAR) != calDraw.get(Calendar.YEAR) || calendarIterator.get(Calendar.DAY_OF_MONTH) != calDraw.get(Calendar.DAY_OF_MONTH) || calendarIterator.get(Calendar.MONTH) != calDraw.get(Calendar.MONTH)) {
                    result.addDraw(calendarIterator.getTimeInMillis());
                }
                if ( calendarIterator.get(Calendar.DAY_OF_WEEK) == 6 ) {
                    calendarIterator.add(Calendar.DAY_OF_YEAR, -7);
                }
            }
        }
        else {
            // Each pass moves back first and then adds, so the list ends with one date inside
            // 2011. SPORTKA alternates Sunday -4 to Wednesday and Wednesday -3 to Sunday;
            // EUROMILIONY alternates Saturday -4 to Tuesday and Tuesday -3 to Saturday.
            while ( calendarIterator.get(Calendar.YEAR) > 2011 ) {
                switch (section) {
                    case STASTNYCH10:
                        calendarIterator.add(Calendar.DAY_OF_YEAR, -1);
                        break;
                    case KASICKA:
                        calendarIterator.add(Calendar.DAY_OF_YEAR, -1);
                        break;
                    case SPORTKA:
                        if (calendarIterator.get(Calendar.DAY_OF_WEEK) == 1) {
                            calendarIterator.add(Calendar.DAY_OF_YEAR, -4);
                        } else if (calendarIterator.get(Calendar.DAY_OF_WEEK) == 4) {
                            calendarIterator.add(Calendar.DAY_OF_YEAR, -3);
                        }
                        break;
                    case EUROMILIONY:
                        if (calendarIterator.get(Calendar.DAY_OF_WEEK) == 7) {
                            calendarIterator.add(Calendar.DAY_OF_YEAR, -4);
                        } else if (calendarIterator.get(Calendar.DAY_OF_WEEK) == 3) {
                            calendarIterator.add(Calendar.DAY_OF_YEAR, -3);
                        }
                        break;
                }
                result.addDraw(calendarIterator.getTimeInMillis());
            }
        }
        return result;
    }

    /**
     * Each yyyy-MM-dd string gets a 20:10:00 time and is kept only if that moment is already past,
     * so an extra draw dated today appears only after 20:10.
     */
    private ArrayList<Long> getExtraDraws(List<String> extraDrawsList) throws Exception {
        ArrayList<Long> result = new ArrayList<>();

        Calendar nowDate = Calendar.getInstance();

        for (String drawDate : extraDrawsList) {
            // YYYY-MM-DD
            Calendar cal = DateUtils.getCalendarDate(drawDate, "yyyy-MM-dd");
            cal.set(Calendar.HOUR_OF_DAY, 20);
            cal.set(Calendar.MINUTE, 10);
            cal.set(Calendar.SECOND, 0);
            if( nowDate.after(cal) ) {
                result.add(cal.getTimeInMillis());
            }
        }
        return result;
    }

    /**
     * Starts from the first Monday (DAY_OF_WEEK 2) of month index 2 of 2014, with months counted
     * from 0, and adds the first Monday of each following month while it is before now. The time
     * of day is the current time from Calendar.getInstance.
     */
    public DrawDates getGarrimexMobilDates() {
        DrawDates result = new DrawDates();
        Calendar today = Calendar.getInstance();

        Calendar cacheCalendar = Calendar.getInstance();
        cacheCalendar.set(Calendar.DAY_OF_WEEK, 2);
        cacheCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
        cacheCalendar.set(Calendar.YEAR, 2014);
        cacheCalendar.set(Calendar.MONTH, 2); // mesice jsou od 0 do 11, 15.4. -> 3

        while ( cacheCalendar.before(today) ) {
            result.addDraw(cacheCalendar.getTimeInMillis());
            cacheCalendar.add(Calendar.MONTH, 1);
            cacheCalendar.set(Calendar.DAY_OF_WEEK, 2);
            cacheCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
        }
        return result;
    }

}
