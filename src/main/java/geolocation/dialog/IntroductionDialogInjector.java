/*
 * Component contract with a single method for injecting a LocationCheckIntroductionDialog.
 */
package geolocation.dialog;

import cz.garrimex.loterie.geolocation.dialog.LocationCheckIntroductionDialog;

public interface IntroductionDialogInjector {
    void injectIntroductionDialog(LocationCheckIntroductionDialog locationCheckIntroductionDialog);
}
