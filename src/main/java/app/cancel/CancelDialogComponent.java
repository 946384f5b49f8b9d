/*
 * Declares one inject method that takes a CancelConfirmationDialogFragment.
 */
package app.cancel;

import cz.garrimex.loterie.subscriptions.cancel.CancelConfirmationDialogFragment;

public interface CancelDialogComponent {

    void inject(CancelConfirmationDialogFragment dialogFragment);
}
