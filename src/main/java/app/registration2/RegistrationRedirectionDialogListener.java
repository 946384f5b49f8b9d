package app.registration2;

import cz.garrimex.loterie.user.registration.config.RegistrationRedirectionDialog;

/** The injector of the registration redirection dialog: the fragment component implements it. */
public interface RegistrationRedirectionDialogListener {

    void onRegistrationRedirectionDialogShown(RegistrationRedirectionDialog dialog);
}
