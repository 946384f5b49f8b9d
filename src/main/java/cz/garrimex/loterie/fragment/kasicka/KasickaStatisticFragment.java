/*
 * Lays out Kasicka number statistics two to a row: showStatistics walks the list, puts each number
 * and its frequency into a row container in pairs, and hands each row to the parent.
 */
package cz.garrimex.loterie.fragment.kasicka;

import android.widget.LinearLayout;

import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.kasicka.stats.Kasicka;
import cz.garrimex.loterie.model.kasicka.stats.KasickaStatistic;

import java.util.List;

public class KasickaStatisticFragment extends StatisticsFragment<KasickaStatistic> {
    public static final String TAG = KasickaStatisticFragment.class.getSimpleName();

    public KasickaStatisticFragment() {
    }

    public static KasickaStatisticFragment newInstance() {
        return new KasickaStatisticFragment();
    }

    @Override
    protected String getGameApiConstant() {
        return "kasicka";
    }

    @Override
    protected Class<KasickaStatistic> getResponseClass() {
        return KasickaStatistic.class;
    }

    @Override
    protected void showStatistics(KasickaStatistic statistics) throws ShowDataException {
        List<Kasicka> kasickaList = statistics.getData().getWinningNumbersStatistic().getKasicka();
        LinearLayout column;
        for (int i = 0; i < kasickaList.size(); i++) {
            column = getContainerForRow();
            Kasicka kasicka = kasickaList.get(i);

            column.addView(getItemView(kasicka.getNumber(), kasicka.getFrequency()));
            // Pairs entries i and i+1, and the extra i++ skips the second entry so it is not drawn
            // again. With 5 entries the rows are (0,1), (2,3) and (4) on its own.
            if (i < kasickaList.size() - 1) {
                kasicka = kasickaList.get(i + 1);
                column.addView(getItemView(kasicka.getNumber(), kasicka.getFrequency()));
                i++;
            }
            addRowToContainer(column);

        }
    }
}
