/*
 * Callback contract; implementations receive a StatisticsFragment through bind.
 */
package app.statistics2;

import cz.garrimex.loterie.lotteries.statistics.StatisticsFragment;

public interface StatisticsListener {
    void bind(StatisticsFragment fragment);
}
