/*
 * A single-method callback that passes a StastneDatumInfoDialogFragment to the implementer.
 */
package app.lanvono;

import cz.garrimex.loterie.selbelor.stastnedatum.info.StastneDatumInfoDialogFragment;

public interface LanvoNoListener {
    void onInfoDialog(StastneDatumInfoDialogFragment dialog);
}
