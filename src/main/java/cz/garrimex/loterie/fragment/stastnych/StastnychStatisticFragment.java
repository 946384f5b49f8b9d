/*
 * Lists how often each regular number and each king number has been drawn, in two labelled
 * sections built from the statistics response. Each section is filled row by row with two items
 * per row. The loop index is advanced a second time inside the body to take the row's second item,
 * so an odd count leaves one item on the last row, e.g. five numbers give rows (0,1), (2,3) and
 * (4).
 */
package cz.garrimex.loterie.fragment.stastnych;

import android.widget.LinearLayout;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.stastnych10.stats.Number;
import cz.garrimex.loterie.model.stastnych10.stats.RoyalNumber;
import cz.garrimex.loterie.model.stastnych10.stats.Stastnych10Statistic;

import java.util.List;

public class StastnychStatisticFragment extends StatisticsFragment<Stastnych10Statistic> {
    public static final String TAG = StastnychStatisticFragment.class.getSimpleName();

    public static StastnychStatisticFragment newInstance() {
        return new StastnychStatisticFragment();
    }

    @Override
    protected String getGameApiConstant() {
        // Game key string handed to the base class, paired with the response class below.
        return "stastnych10";
    }

    @Override
    protected Class<Stastnych10Statistic> getResponseClass() {
        return Stastnych10Statistic.class;
    }

    @Override
    protected void showStatistics(Stastnych10Statistic statistics) throws ShowDataException {
        // Assumes every level of the response down to the number list is present; an empty list
        // leaves the section with only its label.
        List<Number> numberList = statistics.getData().getWinningNumbersStatistic().getStastnych10().getNumbers();
        LinearLayout firstDrawContainer = getDrawContainer(getString(R.string.stastnych_label));

        for (int i = 0; i < numberList.size(); i++) {
            LinearLayout rowContainer = getContainerForRow();
            Number stastnych10 = numberList.get(i);
            rowContainer.addView(getItemView(stastnych10.getNumber(), stastnych10.getFrequency()));
            // The second item is taken only when one remains after i, which keeps the extra
            // increment inside the list.
            if (i < numberList.size() - 1) {
                i++;
                Number secondNumber = numberList.get(i);
                rowContainer.addView(getItemView(secondNumber.getNumber(), secondNumber.getFrequency()));
            }
            firstDrawContainer.addView(rowContainer);
        }

        // King numbers go to a second section, paired two per row in the same way as above.
        List<RoyalNumber> royalNumberList = statistics.getData().getWinningNumbersStatistic().getStastnych10().getRoyalNumbers();
        LinearLayout secondDrawContainer = getDrawContainer(getString(R.string.stastnych_king_number));
        for (int i = 0; i < royalNumberList.size(); i++) {
            LinearLayout rowContainer = getContainerForRow();
            RoyalNumber royalNumber = royalNumberList.get(i);
            rowContainer.addView(getItemView(royalNumber.getNumber(), royalNumber.getFrequency()));
            if (i < royalNumberList.size() - 1) {
                i++;
                RoyalNumber secondRoyalNumber = royalNumberList.get(i);
                rowContainer.addView(getItemView(secondRoyalNumber.getNumber(), secondRoyalNumber.getFrequency()));
            }
            secondDrawContainer.addView(rowContainer);
        }
    }
}
