/*
 * One-method callback that is handed the StastneDatumNavigatorDialogFragment it reports on.
 */
package app.selbelor.stastnedatum;

import cz.garrimex.loterie.selbelor.stastnedatum.navigator.StastneDatumNavigatorDialogFragment;

public interface StastneDatumNavigatorListener {

	void onNavigatorShown(StastneDatumNavigatorDialogFragment navigatorDialogFragment);
}
