/*
 * A single-method callback that receives the ResetPasswordFragment on a password reset.
 */
package app.password;

import cz.garrimex.loterie.user.passwordreset.ResetPasswordFragment;

public interface PasswordResetListener {

    void onPasswordReset(ResetPasswordFragment fragment);
}
