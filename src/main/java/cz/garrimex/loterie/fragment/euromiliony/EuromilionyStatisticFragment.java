/*
 * Lays out Euromiliony number frequency statistics for two urns. The two overrides supply the API
 * game key and the class the response is parsed into. showStatistics receives the parsed
 * EuromilionyStatistic, walks down to its two pool lists and fills one draw container per urn,
 * each titled by a string resource. Every container gets rows holding up to two number/frequency
 * items.
 */
package cz.garrimex.loterie.fragment.euromiliony;

import android.widget.LinearLayout;

import cz.garrimex.loterie.R;
import cz.garrimex.loterie.exception.ShowDataException;
import cz.garrimex.loterie.fragment.StatisticsFragment;
import cz.garrimex.loterie.model.euromiliony.stats.Euromiliony;
import cz.garrimex.loterie.model.euromiliony.stats.EuromilionyStatistic;
import cz.garrimex.loterie.model.euromiliony.stats.Pool1;
import cz.garrimex.loterie.model.euromiliony.stats.Pool2;

import java.util.List;

public class EuromilionyStatisticFragment extends StatisticsFragment<EuromilionyStatistic> {
  public static final String TAG = EuromilionyStatisticFragment.class.getSimpleName();

  public static EuromilionyStatisticFragment newInstance() {
    return new EuromilionyStatisticFragment();
  }

  @Override protected String getGameApiConstant() {
    return "euromiliony";
  }

  @Override protected Class<EuromilionyStatistic> getResponseClass() {
    return EuromilionyStatistic.class;
  }

  @Override protected void showStatistics(EuromilionyStatistic statistics)
      throws ShowDataException {

    Euromiliony euromiliony = statistics.getData()
        .getWinningNumbersStatistic()
        .getEuromiliony();

    List<Pool1> pool1List = euromiliony.getPool1();
    LinearLayout firstDrawContainer = getDrawContainer(getString(R.string.euro_first_urn));
    // The body advances i a second time, so each pass consumes two entries. Five entries give rows
    // (0,1), (2,3) and (4), and the last row holds a single item.
    for (int i = 0; i < pool1List.size(); i++) {
      LinearLayout rowContainer = getContainerForRow();
      Pool1 pool1 = pool1List.get(i);
      rowContainer.addView(getItemView(pool1.getNumber(), pool1.getFrequency()));
      // A partner entry is taken only when one remains, so an odd-length list is never read past
      // its end.
      if (i < pool1List.size() - 1) {
        i++;
        pool1 = pool1List.get(i);
        rowContainer.addView(getItemView(pool1.getNumber(), pool1.getFrequency()));
      }
      firstDrawContainer.addView(rowContainer);
    }

    List<Pool2> pool2List = euromiliony.getPool2();
    LinearLayout secondDrawContainer = getDrawContainer(getString(R.string.euro_second_urn));
    // Applies the same two-per-row pairing to the second pool.
    for (int i = 0; i < pool2List.size(); i++) {
      LinearLayout rowContainer = getContainerForRow();
      Pool2 pool2 = pool2List.get(i);
      rowContainer.addView(getItemView(pool2.getNumber(), pool2.getFrequency()));
      if (i < pool2List.size() - 1) {
        i++;
        pool2 = pool2List.get(i);
        rowContainer.addView(getItemView(pool2.getNumber(), pool2.getFrequency()));
      }
      secondDrawContainer.addView(rowContainer);
    }
  }
}
