/*
 * Injects a tracker by writing it straight into the dialog's tracker field; a null tracker is
 * stored as given.
 */
package app.rating;

import app.tracking4.DefaultTracker;
import cz.garrimex.loterie.rating.dialog.GooglePlayRatingDialog;

public abstract class RatingDialogBinder {
    public static void setDialogListener(GooglePlayRatingDialog ratingDialog,
            DefaultTracker tracker) {
        ratingDialog.tracker = tracker;
    }
}
