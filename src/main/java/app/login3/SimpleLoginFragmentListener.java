package app.login3;

import cz.garrimex.loterie.user.simplelogin.SimpleLoginFragment;

/** The injector of the quick login screen: the fragment component implements it (SimpleLoginFragmentBase casts to it). */
public interface SimpleLoginFragmentListener {

    void onSimpleLoginFragmentShown(SimpleLoginFragment fragment);
}
