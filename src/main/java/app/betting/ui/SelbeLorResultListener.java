/*
 * One-method callback that is handed the SelbeLorResultFragment it reports on.
 */
package app.betting.ui;

import cz.garrimex.loterie.selbelor.flow.betresult.SelbeLorResultFragment;

public interface SelbeLorResultListener {

  void onBetResultShown(SelbeLorResultFragment selbeLorResultFragment);
}
