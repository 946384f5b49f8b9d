/*
 * Component contract that LocationCheckDialogBase casts to when injecting a LocationCheckDialog.
 */
package geolocation.dialog;

import cz.garrimex.loterie.geolocation.dialog.LocationCheckDialog;

public interface LocationCheckDialogInjector {
    void injectLocationCheckDialog(LocationCheckDialog locationCheckDialog);
}
