/*
 * Thin GridBtMonthViewProvider subclass that GarrimexCalendarView builds for a month and attaches
 * its DayAdapter to.
 */
package cz.garrimex.loterie.calendar;

import android.content.Context;

import com.bonet.views.BtMonth;
import com.bonet.views.GridBtMonthViewProvider;

public class MonthProvider extends GridBtMonthViewProvider {
    public MonthProvider(Context context, BtMonth month) {
        super(context, month);
    }
}
