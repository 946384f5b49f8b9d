/*
 * Callback that receives the WeakPinDialogFragment each time it is shown.
 */
package app.loading;

import cz.garrimex.loterie.user.pindialog.WeakPinDialogFragment;

public interface WeakPinDialogListener {
    void onWeakPinDialogShown(WeakPinDialogFragment pinDialog);
}
