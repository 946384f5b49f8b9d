/*
 * Shows one year as a three-column grid of month names and turns a tap into the calendar showing
 * that month; the title is the year number.
 */
package cz.garrimex.loterie.calendar;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.bonet.views.BtCalendarView;
import com.bonet.views.BtMonth;
import com.bonet.views.BtYearViewProvider;

import cz.garrimex.loterie.R;

/**
 * The year page of the calendar: the twelve months of one year; a tap shows that month.
 */
public class YearProvider extends BtYearViewProvider {

    private final BtCalendarView mCalendarView;

    private final int mYear;

    private GridView mView;

    public YearProvider(BtCalendarView calendarView, int year) {
        mCalendarView = calendarView;
        mYear = year;
    }

    @Override
    public View getView() {
        // The grid and its adapter are built on the first call only, and the same view is returned
        // after that.
        if (mView == null) {
            mView = new GridView(mCalendarView.getContext());
            mView.setNumColumns(3);
            mView.setAdapter(new ArrayAdapter<>(mCalendarView.getContext(), android.R.layout.simple_list_item_1,
                    mCalendarView.getResources().getStringArray(R.array.months)));
            mView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped cell's position is used as the month, so the months array must be
                    // ordered as BtMonth numbers months; with three columns, the third cell of the
                    // second row is position 5.
                    mCalendarView.setMonth(new BtMonth(mYear, position));
                }
            });
        }
        return mView;
    }

    @Override
    public String getTitle() {
        return String.valueOf(mYear);
    }
}
