/*
 * Callback that takes the DeleteConfirmationDialogFragment whose delete was confirmed.
 */
package app.confirmation;

import cz.garrimex.loterie.selbelor.myfavourite.confirmation.DeleteConfirmationDialogFragment;

public interface DeleteConfirmationListener {

    void onDeleteConfirmed( DeleteConfirmationDialogFragment fragment );
}
