/*
 * setNavigatorPresenter stores the given ScreenTracker in the dialog fragment's tracker field,
 * replacing any earlier value; null is stored as given.
 */
package app.selbelor.stastnedatum;

import cz.garrimex.loterie.selbelor.stastnedatum.navigator.StastneDatumNavigatorDialogFragment;

import app.tracking4.ScreenTracker;

public abstract class StastneDatumNavigatorBinder {

	public static void setNavigatorPresenter(StastneDatumNavigatorDialogFragment stastneDatumNavigatorDialogFragment, ScreenTracker screenTracker) {
		stastneDatumNavigatorDialogFragment.tracker = screenTracker;
	}
}
