/*
 * Sets the LoginFragment's tracker field to the given ScreenTracker by direct assignment, as a
 * manual injection step.
 */
package app.login2;

import cz.garrimex.loterie.user.login.LoginFragment;

import app.tracking4.ScreenTracker;

public abstract class LoginFragmentBinder {
    public static void bindPresenter(LoginFragment fragment, ScreenTracker screenTracker) {
        fragment.tracker = screenTracker;
    }
}
