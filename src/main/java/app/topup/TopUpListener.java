/*
 * Callback contract that receives a TopUpDialogFragment instance.
 */
package app.topup;

import cz.garrimex.loterie.user.topup.TopUpDialogFragment;

public interface TopUpListener {

    void onTopUpDialog(TopUpDialogFragment dialog);
}
