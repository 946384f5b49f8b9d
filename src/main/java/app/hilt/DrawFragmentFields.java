/*
 * Sets the tracker field of an OnlineDrawFragment from outside it, using the given
 * TicketCartTracker.
 */
package app.hilt;

import cz.garrimex.loterie.selbelor.flow.draw.OnlineDrawFragment;
import app.tracking4.TicketCartTracker;

public abstract class DrawFragmentFields {

	public static void setViewModelFactory(OnlineDrawFragment instance, TicketCartTracker viewModelFactory) {
		instance.tracker = viewModelFactory;
	}
}
