/*
 * Lists two review dialog positions; @Keep keeps their names through shrinking.
 */
package cz.garrimex.loterie.rating.dialog

import androidx.annotation.Keep

@Keep
enum class ReviewDialogPosition {
    BET_SUCCESS,
    WIN_CHECK,
}
