package cz.garrimex.loterie.casino.redirection

import android.os.Bundle
import androidx.navigation.NavDirections
import cz.garrimex.loterie.R

/**
 * The casino game's redirection's ways on: the game's detail (its argument gameId) or the age limit confirmation
 * (its argument id).
 */
object RedirectionDirections {
    fun toDetail(idMode: CasinoIdMode): NavDirections = Directions(R.id.actionToCasinoGameDetail, "gameId", idMode.id)

    fun toCaldaVex(idMode: CasinoIdMode): NavDirections = Directions(R.id.actionToAgeLimit, "id", idMode.id)

    private data class Directions(override val actionId: Int, val key: String, val id: String) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply { putString(key, id) }
    }
}
