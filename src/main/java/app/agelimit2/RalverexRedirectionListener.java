/*
 * Callback interface: an implementer receives a RalverexDetailRedirectionFragment each time
 * onRalverexRedirect is called on it.
 */
package app.agelimit2;

import cz.garrimex.loterie.ralverex.redirection.RalverexDetailRedirectionFragment;

public interface RalverexRedirectionListener {

    void onRalverexRedirect(RalverexDetailRedirectionFragment ralverexDetailRedirectionFragment);
}
