/*
 * Calendar widget that plugs a game-specific DayAdapter into the BtCalendarView base and shows
 * localized month titles. init builds a MonthProvider that reaches to the max date's month,
 * attaches the adapter, and then hands the month and year providers to the base. A selection flows
 * through onDateSelected into setSelectedDate, which passes the date on to the adapter.
 */
package cz.garrimex.loterie.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.bonet.views.BtCalendarView;
import com.bonet.views.BtDate;
import com.bonet.views.BtMonth;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.util.DateUtils;

import java.util.Calendar;

public class GarrimexCalendarView extends BtCalendarView {
    private GarrimexApp.Game mGame;
    private BtDate mSelectedDay;
    private DayAdapter mAdapter;
    private MonthProvider mMonthProvider;

    public GarrimexCalendarView(Context context, GarrimexApp.Game game) {
        super(context, null);
        mGame = game;
        init(context);
    }

    /**
     * When built from XML, mGame stays null, so init gives the adapter a null game.
     */
    public GarrimexCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setSelectedDate(int year, int month, int day) {
        mSelectedDay = new BtDate(year, month, day);
        mAdapter.setSelectedDay(mSelectedDay);
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        setSelectedDate(year, month, day);
        super.onDateSelected(year, month, day);
    }

    private void init(Context context) {
        mSelectedDay = BtDate.today();
        mMonthProvider = new MonthProvider(context, BtMonth.fromDay(getMaxDate()));
        mAdapter = new DayAdapter(context, BtMonth.fromToday(), getMinDate(), getMaxDate(), mGame);
        mMonthProvider.setAdapter(mAdapter);
        setMonthProvider(mMonthProvider);
        initialize(mMonthProvider, new YearProvider(this, mSelectedDay.getYear()));
    }

    public DayAdapter getDayAdapter() {
        return mAdapter;
    }

    @Override
    protected void setTitle() {
        // Child 0 of the container is the month view; any other child shows the year provider's
        // title unchanged.
        if (getContainer().getDisplayedChild() == 0) {
            Calendar cal = DateUtils
                    .getCalendarDate(getMonthViewProvider().getTitle(), "MMMM, yyyy");
            // The title is parsed back into a Calendar so that its month index, 0 for January, can
            // pick the localized name from R.array.months.
            String month = getResources().getStringArray(R.array.months)[cal
                    .get(Calendar.MONTH)]
                    + ", " + cal.get(Calendar.YEAR);
            getTitleTextView().setText(month);
        } else {
            getTitleTextView().setText(getYearViewProvider().getTitle());
        }
    }

    @Override
    public void setMonth(BtMonth month) {
        super.setMonth(month);
    }
}
