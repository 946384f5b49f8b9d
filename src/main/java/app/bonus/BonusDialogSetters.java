/*
 * Static helper that writes the given CoreConfiguration straight into the fragment's configuration
 * field.
 */
package app.bonus;

import cz.garrimex.loterie.user.bonus.dialog.UserBonusDialogFragment;

import app.res2.CoreConfiguration;

public abstract class BonusDialogSetters {
    public static void setStore(UserBonusDialogFragment m, CoreConfiguration v) { m.configuration = v; }
}
