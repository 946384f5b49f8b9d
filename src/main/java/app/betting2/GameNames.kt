/*
 * Joins the game kinds' JSON names with commas, or gives null when none map.
 */
package app.betting2

import app.bets.model.GameKind
import cz.garrimex.loterie.bettingapi.moshiadapter.GameNameAdapter

fun Set<GameKind>.joinGameNames(): String? =
    mapNotNull { GameNameAdapter.toJson(it) }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(",")
