/*
 * Single-method callback interface that hands a CalleFenDialog instance to whoever implements it.
 */
package app.callefen.model;

import cz.garrimex.loterie.weltator.callefen.CalleFenDialog;

public interface CalleFenListener {
    void onCalleFenShown(CalleFenDialog calleFenDialog);

}
