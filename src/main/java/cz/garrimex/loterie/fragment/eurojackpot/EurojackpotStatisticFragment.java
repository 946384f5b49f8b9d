/*
 * Fetches the Eurojackpot statistics for the "eurojackpot" API key and lists each number with its
 * frequency for the first and second urn. The base StatisticsFragment uses getGameApiConstant and
 * getResponseClass to fetch and parse the response, and it then passes the result to
 * showStatistics. Each urn gets a titled container filled with rows of up to two items.
 */
package cz.garrimex.loterie.fragment.eurojackpot;

import android.widget.LinearLayout;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.eurojackpot.stats.EurojackpotStatistic;
import cz.garrimex.loterie.model.eurojackpot.stats.Pool1;
import cz.garrimex.loterie.model.eurojackpot.stats.Pool2;

import java.util.List;

public class EurojackpotStatisticFragment extends StatisticsFragment<EurojackpotStatistic> {

    public static final String TAG = EurojackpotStatisticFragment.class.getSimpleName();

    public static EurojackpotStatisticFragment newInstance() {
        return new EurojackpotStatisticFragment();
    }

    @Override
    protected String getGameApiConstant() {
        return "eurojackpot";
    }

    @Override
    protected Class<EurojackpotStatistic> getResponseClass() {
        return EurojackpotStatistic.class;
    }

    /**
     * The two urns go through the same loop; only the pool type and the title differ.
     */
    @Override
    protected void showStatistics(EurojackpotStatistic statistic) throws ShowDataException {
        cz.garrimex.loterie.model.eurojackpot.stats.Eurojackpot eurojackpot
                = statistic.getData().getWinningNumbersStatistic().getEurojackpot();

        List<Pool1> pool1List = eurojackpot.getPool1();
        LinearLayout drawContainer = getDrawContainer(getString(R.string.euro_first_urn));

        int i = 0;
        // Each pass takes one item and, if present, a second one, then adds the row. For example,
        // 5 entries give rows (0,1), (2,3) and (4), with the last row holding a single item.
        while (i < pool1List.size()) {
            LinearLayout container = getContainerForRow();
            Pool1 choose = pool1List.get(i);
            container.addView(getItemView(choose.getNumber(), choose.getFrequency()));
            i++;

            if (i < pool1List.size()) {
                choose = pool1List.get(i);
                container.addView(getItemView(choose.getNumber(), choose.getFrequency()));
                i++;
            }
            drawContainer.addView(container);
        }

        List<Pool2> pool2List = eurojackpot.getPool2();
        // Reassigned so that the second urn's rows go into its own titled container and not into
        // the first one.
        drawContainer = getDrawContainer(getString(R.string.euro_second_urn));
        i = 0;
        while (i < pool2List.size()) {
            LinearLayout secondContainer = getContainerForRow();
            Pool2 choose = pool2List.get(i);
            secondContainer.addView(getItemView(choose.getNumber(), choose.getFrequency()));
            i++;

            if (i < pool2List.size()) {
                choose = pool2List.get(i);
                secondContainer.addView(getItemView(choose.getNumber(), choose.getFrequency()));
                i++;
            }
            drawContainer.addView(secondContainer);
        }
    }
}
