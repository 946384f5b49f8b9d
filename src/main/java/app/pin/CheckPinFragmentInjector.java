package app.pin;

import cz.garrimex.loterie.user.checkpin.CheckPinFragment;

/** The injector of the PIN check screen: the fragment component implements it (CheckPinFragmentBase casts to it). */
public interface CheckPinFragmentInjector {

    void inject(CheckPinFragment fragment);
}
