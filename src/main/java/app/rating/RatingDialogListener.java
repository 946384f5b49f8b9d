/*
 * Declares a single callback that takes the rating dialog, so a lambda can implement it.
 */
package app.rating;

import cz.garrimex.loterie.rating.dialog.GooglePlayRatingDialog;

public interface RatingDialogListener {
    void onRatingRequested(GooglePlayRatingDialog ratingDialog);
}
