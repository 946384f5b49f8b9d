/*
 * A callback that hands a SyndicateErrorDialog to the implementer through onErrorDialogShown.
 */
package app.syndicate.error;

import cz.garrimex.loterie.cylalix.errorhandling.SyndicateErrorDialog;

public interface SyndicateErrorListener {
    void onErrorDialogShown(SyndicateErrorDialog errorDialog);
}
