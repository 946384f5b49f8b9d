/*
 * Copies a session source's player id and token into a PlayerSession.
 */
package app.registration

import app.playerdetails.PlayerSessionSource
import cz.garrimex.loterie.user.registration.PlayerSession

fun PlayerSessionSource.toPlayerSession() =
    PlayerSession(playerId, token)
