/*
 * Maps DrawState to and from JSON strings equal to the constant names, using one HashMap for both
 * directions.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import app.bets.model.DrawState
import app.bets.model.DrawState.*
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object WinningStatusAdapter {

    private val statusNames: HashMap<DrawState, String> = hashMapOf(
        Pair(OPEN, "OPEN"),
        Pair(PAYABLE, "PAYABLE"),
        Pair(FUTURE, "FUTURE"),
        Pair(CLOSED, "CLOSED"),
        Pair(RESULTS_AVAILABLE, "RESULTS_AVAILABLE"),
        Pair(UNKNOWN, "UNKNOWN"))

    /**
     * Scans the keys for the one whose name equals value; unknown strings and null become null
     * rather than UNKNOWN.
     */
    @FromJson
    fun statusFromJson(value: String?): DrawState? = statusNames.keys.firstOrNull { statusNames[it] == value }

    @ToJson
    fun statusToJson(value: DrawState?): String? = statusNames[value]

}
