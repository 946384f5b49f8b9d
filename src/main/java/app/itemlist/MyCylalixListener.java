/*
 * Callback contract for implementations that receive a MyCylalixFragment through bind.
 */
package app.itemlist;

import cz.garrimex.loterie.cylalix.evtavio.list.MyCylalixFragment;

public interface MyCylalixListener {
	void bind(MyCylalixFragment myCylalixFragment);
}
