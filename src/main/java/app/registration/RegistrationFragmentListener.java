package app.registration;

import cz.garrimex.loterie.user.registration.RegistrationFragment;

/** The injector of the registration screen: the fragment component implements it (RegistrationFragmentBase casts to it). */
public interface RegistrationFragmentListener {

    void onRegistrationShown(RegistrationFragment fragment);
}
