/*
 * Resolves a string to the first LobbyLottery entry, in declaration order, whose remoteName
 * matches it exactly and case-sensitively, returning null when none matches.
 */
package lobby

import cz.garrimex.data.lobby.LobbyLottery

fun String.findByRemoteName(): LobbyLottery? =
    LobbyLottery.entries.firstOrNull { it.remoteName == this }
