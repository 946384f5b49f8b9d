/*
 * Component hook that GeneratedDialogBase.inject casts to and calls once per fragment instance.
 */
package bravevio;

import cz.garrimex.loterie.selbelor.flow.numberselection.BraveVioNumbersDialogFragment;

public interface NumberSelectionInjector {
    void injectFragment(BraveVioNumbersDialogFragment fragment);
}
