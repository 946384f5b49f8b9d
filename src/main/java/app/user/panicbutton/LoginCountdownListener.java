/*
 * Declares one callback that receives a LoginCountdownDialog for injection.
 */
package app.user.panicbutton;

import cz.garrimex.loterie.user.panicbutton.logincountdown.LoginCountdownDialog;

public interface LoginCountdownListener {
    public abstract void injectLoginCountdownDialog(LoginCountdownDialog dialog);
}
