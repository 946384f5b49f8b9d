/*
 * Injects a CylalixConfiguration by assigning it to the fragment's configuration field; the
 * parameter named flowActivity is a MyCylalixFragment.
 */
package app.itemlist;

import app.resources3.CylalixConfiguration;

import cz.garrimex.loterie.cylalix.evtavio.list.MyCylalixFragment;

public abstract class MyCylalixBinder {
	public static void bindListener(MyCylalixFragment flowActivity, CylalixConfiguration cylalixConfiguration) {
		flowActivity.configuration = cylalixConfiguration;
	}
}
