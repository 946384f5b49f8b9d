/*
 * Declares one inject method that takes a VNNDrawCheckDialog.
 */
package app.drawcheck;

import cz.garrimex.loterie.weltator.drawcheck.VNNDrawCheckDialog;

public interface DrawCheckComponent {

    void inject(VNNDrawCheckDialog dialogFragment);
}
