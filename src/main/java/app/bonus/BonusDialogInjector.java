/*
 * Declares one method that receives a UserBonusDialogFragment to inject into.
 */
package app.bonus;

import cz.garrimex.loterie.user.bonus.dialog.UserBonusDialogFragment;

public interface BonusDialogInjector {
    void inject(UserBonusDialogFragment fragment);
}
