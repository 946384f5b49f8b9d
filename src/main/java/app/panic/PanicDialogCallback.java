/*
 * Callback that receives a PanicButtonRedirectionDialog instance when one is available.
 */
package app.panic;

import cz.garrimex.loterie.user.panicbutton.redirection.PanicButtonRedirectionDialog;

public interface PanicDialogCallback {

    void onRedirectionDialog(PanicButtonRedirectionDialog redirectionDialog);
}
