/*
 * Declares a single callback method that is handed a MyBrileRoFragment instance.
 */
package app.evtavio;

import cz.garrimex.loterie.selbelor.evtavio.detail.MyBrileRoFragment;

public interface MyBrileRoCallback {
    void onMyBrileRoReady(MyBrileRoFragment myBrileRoFragment);
}
