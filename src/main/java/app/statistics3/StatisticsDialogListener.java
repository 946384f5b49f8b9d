/*
 * One-method callback that is handed the StatisticsDialogFragment it reports on.
 */
package app.statistics3;

import cz.garrimex.loterie.lotteries.statistics.dialog.StatisticsDialogFragment;

public interface StatisticsDialogListener {

	void onStatisticsDialogShown(StatisticsDialogFragment dialogFragment);
}
