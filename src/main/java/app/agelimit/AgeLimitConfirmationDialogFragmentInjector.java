package app.agelimit;

import cz.garrimex.loterie.ralverex.agelimit.AgeLimitConfirmationDialogFragment;

/** Fills the age limit confirmation's injected members (it has none; its view model comes by class). */
public interface AgeLimitConfirmationDialogFragmentInjector {
    void inject(AgeLimitConfirmationDialogFragment fragment);
}
