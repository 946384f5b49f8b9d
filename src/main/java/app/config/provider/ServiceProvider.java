/*
 * Declares one accessor through which callers obtain the LobbyNavigator.
 */
package app.config.provider;

public interface ServiceProvider {
    LobbyNavigator getLobbyNavigator();
}
