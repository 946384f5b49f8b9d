/*
 * Lists how often each Keno number was drawn, taken from the statistics response and laid out two
 * numbers per row. showStatistics walks the list and takes a second item inside the loop body, so
 * an odd count leaves the last row with a single item.
 */
package cz.garrimex.loterie.fragment.keno;

import android.widget.LinearLayout;

import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.keno.stats.Keno;
import cz.garrimex.loterie.model.keno.stats.KenoStatistic;

import java.util.List;

public class KenoStatisticFragment extends StatisticsFragment<KenoStatistic> {

    public static final String TAG = KenoStatisticFragment.class.getSimpleName();

    public static KenoStatisticFragment newInstance() {
        KenoStatisticFragment f = new KenoStatisticFragment();
        return f;
    }

    protected String getGameApiConstant() {
        return "keno";
    }

    @Override
    protected Class<KenoStatistic> getResponseClass() {
        return KenoStatistic.class;
    }

    @Override
    protected void showStatistics(KenoStatistic statistics) throws ShowDataException {
        final List<Keno> numbers = statistics.getData().getWinningNumbersStatistic().getKeno();

        for (int i = 0; i < numbers.size(); i++) {
            LinearLayout row = getContainerForRow();

            Keno number = numbers.get(i);
            row.addView(getItemView(number.getNumber(), number.getFrequency()));

            // Advancing i here, on top of the loop's own i++, moves two items per row: with 5
            // numbers the rows hold items 0–1, 2–3 and then 4 alone.
            if (i < numbers.size() - 1) {
                number = numbers.get(++i);
                row.addView(getItemView(number.getNumber(), number.getFrequency()));
            }
            addRowToContainer(row);
        }
    }

}
