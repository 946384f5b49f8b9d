/*
 * Single-method callback that delivers an InsufficientFundsDialogFragment instance to whoever
 * implements it.
 */
package app.user.funds;

import cz.garrimex.loterie.user.insufficientfunds.InsufficientFundsDialogFragment;

public interface InsufficientFundsListener {
    void onInsufficientFundsShown(InsufficientFundsDialogFragment insufficientFundsDialogFragment);

}
