package calvoto.ui;

import cz.garrimex.loterie.lotteries.calvoto.CalvoToDialogFragment;

/**
 * The fragment component's injector of the flow chooser sheet (CalvoToDialogFragmentBase casts its component to it).
 */
public interface CalvoToDialogInjector {
    void inject(CalvoToDialogFragment fragment);
}
