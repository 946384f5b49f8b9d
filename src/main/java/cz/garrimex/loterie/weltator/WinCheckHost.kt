package cz.garrimex.loterie.weltator

import app.config.provider.LobbyNavigator

/**
 * The draw screen's calls on its host's win check (getWinCheckHost): shown as the host's results
 * screen, hidden by going back from it.
 */
internal fun LobbyNavigator.show() = openResults()

internal fun LobbyNavigator.hide() = close()

internal fun LobbyNavigator.navigateToDeposit() = openDeposit()

internal fun LobbyNavigator.selectDeposit() = openDeposit()
