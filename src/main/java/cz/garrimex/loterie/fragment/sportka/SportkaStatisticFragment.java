/*
 * Displays how often each Sportka number has been drawn, two numbers per row. It supplies the
 * parent with this game's constant and response class, and showStatistics lays out the parsed
 * SportkaStatistic.
 */
package cz.garrimex.loterie.fragment.sportka;

import android.widget.LinearLayout;

import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.sportka.stats.Data;
import cz.garrimex.loterie.model.sportka.stats.Sportka;
import cz.garrimex.loterie.model.sportka.stats.SportkaStatistic;
import cz.garrimex.loterie.model.sportka.stats.WinningNumbersStatistic;

import java.util.List;

public class SportkaStatisticFragment extends StatisticsFragment<SportkaStatistic> {

    public static SportkaStatisticFragment newInstance() {
        return new SportkaStatisticFragment();
    }

    @Override
    protected String getGameApiConstant() {
        // Returned to the parent as this game's identifier.
        return "sportka";
    }

    @Override
    protected Class<SportkaStatistic> getResponseClass() {
        return SportkaStatistic.class;
    }

    @Override
    protected void showStatistics(SportkaStatistic statistics) throws ShowDataException {
        Data data = statistics.getData();
        WinningNumbersStatistic winningNumbersStatistic = data.getWinningNumbersStatistic();
        List<Sportka> sportkaList = winningNumbersStatistic.getSportka();
        // The loop advances i a second time with ++i when a partner exists, so each row holds
        // entries i and i+1. For example, five entries give rows (0,1), (2,3) and (4) alone.
        for (int i = 0; i < sportkaList.size(); i++) {
            LinearLayout rowContainer = getContainerForRow();
            Sportka sportka = sportkaList.get(i);
            rowContainer.addView(getItemView(sportka.getNumber(), sportka.getFrequency()));
            if (i < sportkaList.size() - 1) {
                Sportka nextSportka = sportkaList.get(++i);
                rowContainer.addView(getItemView(nextSportka.getNumber(), nextSportka.getFrequency()));
            }
            addRowToContainer(rowContainer);
        }
    }

}
