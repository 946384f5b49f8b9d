/*
 * Contract for handing a selection dialog over to have its dependencies filled in.
 */
package app.alleto;

import cz.garrimex.loterie.weltator.selection.WeltaTorSelectionDialog;

public interface SelectionDialogInjector {
    void injectSelectionDialog(WeltaTorSelectionDialog dialog);
}
