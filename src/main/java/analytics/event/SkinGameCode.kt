/*
 * Builds a game code for a named skin by appending a dot and the skin name to the STASTNE_DATUM
 * lottery slug. Equality and hashing use only the skin name.
 */
package analytics.event

import app.lottery.util.slugOf
import cz.garrimex.loterie.lottery.LotteryTag

class SkinGameCode(private val skinName: String) : GameCode(
    code = "${LotteryTag.STASTNE_DATUM.slugOf()}.$skinName"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkinGameCode) return false

        if (skinName != other.skinName) return false

        return true
    }

    override fun hashCode(): Int {
        return skinName.hashCode()
    }

    override fun toString(): String {
        return "StastneDatumSkinGameCode(skinName=$skinName)"
    }
}
