/*
 * Draws each day cell of a month grid and highlights the days that have a draw for the given game.
 * The grid layout, the month shown and the date bounds come from the DayGridAdapter base.
 * setLotteryDays installs a map keyed by date strings and redraws the grid. getView then colours a
 * cell with the game colour when existInList finds that cell's date key in the map.
 */
package cz.garrimex.loterie.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bonet.views.BtDate;
import com.bonet.views.BtMonth;
import com.bonet.views.DayGridAdapter;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.app.GarrimexApp;
import cz.garrimex.loterie.util.GarrimexLog;
import cz.garrimex.loterie.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class DayAdapter extends DayGridAdapter {
    public static final String TAG = DayAdapter.class.getSimpleName();
    private GarrimexApp.Game mGame;
    private Map<String, BtDate> mDateMap;
    private BtDate mSelectedDay;
    private Context mContext;

    public DayAdapter(Context context, BtMonth month,
            BtDate minDate, BtDate maxDate, GarrimexApp.Game game) {
        super(context, month, minDate, maxDate);
        mGame = game;
        mContext = context;
        mDateMap = new HashMap<String, BtDate>();
    }

    public Map<String, BtDate> getLotteryDays() {
        return mDateMap;
    }

    public void setLotteryDays(Map<String, BtDate> lotteryDays) {
        // A null map is replaced with an empty one, so existInList never calls containsKey on
        // null.
        if (lotteryDays == null) {
            GarrimexLog.e(TAG, "Lottery days array is empty");
            lotteryDays = new HashMap<String, BtDate>();
        }
        mDateMap = lotteryDays;
        this.notifyDataSetChanged();
    }

    public void setSelectedDay(BtDate date) {
        mSelectedDay = date;
        // Redraws only when the chosen date lies in the month this adapter shows.
        if (BtMonth.fromDay(mSelectedDay).equals(getMonth())) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            v = getInflater().inflate(R.layout.item_calendar, null);
        }
        ButterKnife.inject(this, v);

        // This is the flat index of day 1 in the 7-column grid, minus one, so position minus this
        // value gives the day number. For example, day 1 at row 0, column 3 gives 2, and position
        // 3 then maps to day 1.
        int firstDayIndex = getDisplayHelper().getRowOf(1) * 7
                + getDisplayHelper().getColumnOf(1);
        firstDayIndex -= 1;
        int column = position % 7;
        int row = position / 7;
        TextView dayText = (TextView) ButterKnife.findById(v, R.id.calendar_item_text);
        int day = getDisplayHelper().getDayAt(row, column);
        dayText.setText(String.valueOf(day));
        // A cell is enabled only inside the shown month and between the min and max dates; all
        // other cells are greyed.
        boolean enabled = getDisplayHelper().isWithinCurrentMonth(row, column)
                && getMonth().getDate(day).isWithinBounds(getMinDate(), getMaxDate());
        int textColor = enabled ? Color.BLACK : Color.LTGRAY;
        v.setEnabled(enabled);
        dayText.setTextColor(textColor);

        final BtDate tmpDate = getMonth().getDate(position - firstDayIndex);
        if (existInList(tmpDate)) {
            int color = mContext.getResources().getColor(Utils.getGameColorRes(mGame));
            dayText.setBackgroundColor(color);
        } else {
            dayText.setBackgroundColor(Color.TRANSPARENT);
        }

        return v;
    }

    private boolean existInList(BtDate tmpDate) {
        // The key is the year followed by the zero-padded month and day, so 2014, 3, 7 gives
        // "20140307". Only whether the key is present is checked; the map's values are ignored.
        String key = String.valueOf(tmpDate.getYear()) +
                String.format("%02d", tmpDate.getMonth()) +
                String.format("%02d", tmpDate.getDay());
        return mDateMap.containsKey(key);
    }

    private LayoutInflater getInflater() {
        return (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
