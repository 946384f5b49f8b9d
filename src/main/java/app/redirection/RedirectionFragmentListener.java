package app.redirection;

import cz.garrimex.loterie.user.redirection.RedirectionFragment;

/** The injector of the PIN-flow redirection fragment: the fragment component implements it. */
public interface RedirectionFragmentListener {

    void onRedirectionFragmentShown(RedirectionFragment fragment);
}
