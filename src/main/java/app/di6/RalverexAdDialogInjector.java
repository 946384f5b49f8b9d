package app.di6;

import cz.garrimex.loterie.selbelor.flow.escratchad.RalverexAdDialog;

/**
 * Receives an RalverexAdDialog to inject into and returns nothing.
 */
public interface RalverexAdDialogInjector {
    void injectDialog(RalverexAdDialog dialog);
}
