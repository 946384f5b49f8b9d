/*
 * Shows a month calendar on which only the draw days of one game can be picked, and reports the
 * picked day back to the fragment that opened the dialog. onCreateView reads the game and an
 * archive flag from the arguments. In normal mode the draw days come from one of three sources:
 * the target NumberResultFragment's cached list, a direct parser lookup, or parseCalendar, which
 * answers through onRequestSuccess or onRequestError. onRequestSuccess turns the sorted draw times
 * into the map of lottery days, bounds the calendar to the first and last draw and installs the
 * selection listener. In archive mode the 35 days ending today are offered instead, and the pick
 * goes to the target ArchiveFragment.
 */
package cz.garrimex.loterie.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bonet.views.BtDate;
import com.bonet.views.BtMonth;
import com.bonet.views.OnDateSelectedListener;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.app.GarrimexApp.Game;
import cz.garrimex.loterie.base.BaseDialogFragment;
import cz.garrimex.loterie.calendar.GarrimexCalendarView;
import cz.garrimex.loterie.fragment.ArchiveFragment;
import cz.garrimex.loterie.fragment.NumberResultFragment;
import cz.garrimex.loterie.listener.OnRequestListener;
import cz.garrimex.loterie.model.DrawDates;
import cz.garrimex.loterie.parser.CalendarParser;
import cz.garrimex.loterie.util.DateUtils;
import cz.garrimex.loterie.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dialog fragment for result calendar
 */
public class CalendarDialog extends BaseDialogFragment implements
        OnRequestListener<DrawDates> {

    @InjectView(R.id.calendar_container)
    LinearLayout mCalendarContainer;

    public static String TAG = CalendarDialog.class.getSimpleName();

    private GarrimexCalendarView mCalendarView;
    private DrawDates mDrawDates;
    private Game mGame;
    /**
     * Target in normal mode; it is set only when the archive flag is false, and the listener
     * installed by onRequestSuccess reports to it.
     */
    private NumberResultFragment mFragment;
    /**
     * Target in archive mode; it receives the picked day formatted as day, month and year without
     * leading zeros.
     */
    private ArchiveFragment mArchiveFragment;

    /**
     * gameIndex is an ordinal into GarrimexApp.Game.values(). Without the "archive" flag,
     * onCreateView treats the target fragment as a NumberResultFragment.
     */
    public static CalendarDialog newInstance(int gameIndex) {
        CalendarDialog calendarDialog = new CalendarDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameIndex", gameIndex);
        calendarDialog.setArguments(bundle);
        return calendarDialog;
    }

    /**
     * Takes the same gameIndex as the one-argument factory plus the archive flag, which switches
     * onCreateView to the fixed 35-day range and the ArchiveFragment target.
     */
    public static CalendarDialog newInstance(int gameIndex, boolean archive) {
        CalendarDialog calendarDialog = new CalendarDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("gameIndex", gameIndex);
        bundle.putBoolean("archive", archive);
        calendarDialog.setArguments(bundle);
        return calendarDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, so this runs
        // before anything else.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_calendar, null);
        ButterKnife.inject(this, v);

        // gameIndex must be within Game.values(), otherwise ArrayIndexOutOfBoundsException is
        // thrown; a missing index selects the first game.
        mGame = GarrimexApp.Game.values()[getArguments().getInt("gameIndex", 0)];
        boolean archive = getArguments().getBoolean("archive", false);

        // The calendar view is built in code for the chosen game and placed into the injected
        // container, so the injection above must come first.
        mCalendarView = new GarrimexCalendarView(getActivity(), mGame);
        mCalendarContainer.addView(mCalendarView);

        if (!archive) {
            // The caller must have set a NumberResultFragment as target, or the cast fails; a null
            // target leaves the calendar without dates or a listener.
            mFragment = (NumberResultFragment) getTargetFragment();
            if (mFragment != null) {
                // A non-null list from the fragment is reused, so no parsing is needed; its
                // strings are expected as yyyy-MM-dd.
                List<String> drawDates = mFragment.getCalendarDates();
                if (drawDates != null) {
                    //get dates from fragment
                    onRequestSuccess(getDrawDates(drawDates));
                } else {
                    //get dates from parser
                    CalendarParser parser = new CalendarParser(getBaseActivity());
                    // For these four games the parser returns the dates directly. Every other game
                    // goes through parseCalendar, which reports back through this dialog's
                    // OnRequestListener methods.
                    if (mGame.equals(Game.STASTNYCH10) ||
                            mGame.equals(Game.KASICKA) ||
                            mGame.equals(Game.EUROMILIONY) ||
                            mGame.equals(Game.EUROJACKPOT)) {
                        DrawDates dates = parser.getDrawDates(mGame);
                        if (dates != null) {
                            onRequestSuccess(dates);
                        } else {
                            // A null result is shown as the no-data error instead of reaching
                            // onRequestSuccess, which needs at least one draw.
                            onRequestError(getBaseActivity().getString(R.string.error_no_data));
                        }
                    } else {
                        parser.parseCalendar(mGame, this);
                    }
                }
            }
        } else {
            //only archive games
            mArchiveFragment = (ArchiveFragment) getTargetFragment();
            if (mArchiveFragment != null) {
                Calendar cal = Calendar.getInstance();
                Map<String, BtDate> dateMap = new HashMap<String, BtDate> ();
                // Starts at today and steps back one day per pass, so the map holds today plus the
                // 34 days before it; month is the 0-based Calendar month, as BtDate and the key
                // helper receive it.
                for (int i = 0; i < 35; i++) { //last 5 weeks up to today
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    int Month = cal.get(Calendar.MONTH);
                    int Year = cal.get(Calendar.YEAR);

                    dateMap.put(Utils.getDateMapKeyFormat(Year, Month, day),
                            new BtDate(Year, Month, day));
                    cal.add(Calendar.DAY_OF_MONTH, -1);
                }
                BtDate today = BtDate.today();
                // Today is the upper bound, so future days cannot be picked; no lower bound is set
                // in this mode.
                mCalendarView.setMaxDate(today.getYear(),today.getMonth(),today.getDay());
                mCalendarView.getDayAdapter().setLotteryDays(dateMap);
                mCalendarView.setOnDateSelectedListener(new OnDateSelectedListener() {

                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        Map<String, BtDate> dates = mCalendarView.getDayAdapter().getLotteryDays();

                        // Only days present in the lottery-day map react; a tap on any other day
                        // leaves the dialog open.
                        if (dates.containsKey(Utils.getDateMapKeyFormat(year, month, day))) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(year, month, day);
                            // The archive fragment receives the day and month without leading
                            // zeros, separated by a dot and a space, so day 5 of month index 2
                            // gives 5. 3. followed by the year.
                            SimpleDateFormat sdf = new SimpleDateFormat("d. M. yyyy");
                            String date = sdf.format(cal.getTime());
                            mArchiveFragment.onDateSelected(date);
                            CalendarDialog.this.dismiss();
                        }
                    }
                });
            }
        }
        return v;
    }

    /**
     * Converts each yyyy-MM-dd string into epoch milliseconds through DateUtils and collects them
     * in a new DrawDates; an empty list yields an empty DrawDates.
     */
    private DrawDates getDrawDates(List<String> dates) {
        DrawDates drawDates = new DrawDates();
        for (String s : dates) {
            //parse date to millis
            long time = DateUtils.getCalendarDate(s, "yyyy-MM-dd").getTimeInMillis();
            drawDates.addDraw(time);
        }
        return drawDates;
    }

    @Override
    public void onRequestSuccess(DrawDates drawDates) {
        //sort draw dates
        List<Long> draws = drawDates.getDrawDates();
        // After sorting, the first element is the earliest draw and the last is the latest, which
        // the min and max bounds and setLastAvailableDay rely on. An empty list throws
        // IndexOutOfBoundsException when the last element is read.
        Collections.sort(draws);

        setLastAvailableDay(draws);

        Calendar cal = Calendar.getInstance();
        Map<String, BtDate> dateMap = new HashMap<String, BtDate>();
        // month and year keep the values of the last processed draw, which after sorting is the
        // latest one, so setMonth opens the calendar on the month of the most recent draw.
        int month = 0;
        int year = 0;
        for (Long date : draws) {
            cal.setTimeInMillis(date);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);
            dateMap.put(Utils.getDateMapKeyFormat(year, month, day),
                    new BtDate(year, month, day));
        }

        // The calendar is clamped between the first and last draw, so days outside the draw range
        // cannot be selected.
        Calendar lastDrawCal = Calendar.getInstance();
        lastDrawCal.setTimeInMillis(draws.get(draws.size()-1));
        BtDate lastDraw = BtDate.fromDate(lastDrawCal.getTime());
        mCalendarView.setMaxDate(lastDraw.getYear(),lastDraw.getMonth(),lastDraw.getDay());

        Calendar firstDrawCal = Calendar.getInstance();
        firstDrawCal.setTimeInMillis(draws.get(0));
        BtDate firstDraw = BtDate.fromDate(firstDrawCal.getTime());
        mCalendarView.setMinDate(firstDraw.getYear(),firstDraw.getMonth(),firstDraw.getDay());

        mCalendarView.setMonth(new BtMonth(year, month));
        mCalendarView.getDayAdapter().setLotteryDays(dateMap);
        mCalendarView.setOnDateSelectedListener(new OnDateSelectedListener() {

            @Override
            public void onDateSelected(int year, int month, int day) {
                Map<String, BtDate> dates = mCalendarView.getDayAdapter().getLotteryDays();

                if (dates.containsKey(Utils.getDateMapKeyFormat(year, month, day))) {
                    Calendar cal = Calendar.getInstance();
                    // Hour, minute and second are zeroed, so the string sent to the fragment is
                    // the chosen day followed by 00:00:00.
                    cal.set(year, month, day, 0, 0, 0);
                    String date = DateUtils.formatDate(cal.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss");
                    mFragment.onDateSelected(date);
                    CalendarDialog.this.dismiss();
                }
            }
        });
    }

    /**
     * Preselects the latest draw by taking the last element, so draws must already be sorted and
     * must not be empty.
     */
    private void setLastAvailableDay(List<Long> draws) {
        long timeInMillis = draws.get(draws.size()-1);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        mCalendarView.setSelectedDate(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onRequestError(String error) {
        // getActivity returns null when the fragment is not attached, so an error that arrives
        // after the dialog has gone is dropped.
        if (isAdded()) {
            Crouton.makeText(getActivity(), error, Style.ALERT).show();
        }
    }
}
