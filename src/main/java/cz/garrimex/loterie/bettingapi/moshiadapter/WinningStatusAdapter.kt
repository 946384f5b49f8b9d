/*
 * Maps six DrawState values to strings of the same spelling for Moshi. Reading scans the keys for
 * an equal string, so an unlisted status such as "PENDING" reads as null. Writing is a direct
 * lookup.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.bets.model.DrawState
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object WinningStatusAdapter {
    private val winningStatusNames = hashMapOf(
        DrawState.OPEN to "OPEN",
        DrawState.PAYABLE to "PAYABLE",
        DrawState.FUTURE to "FUTURE",
        DrawState.CLOSED to "CLOSED",
        DrawState.RESULTS_AVAILABLE to "RESULTS_AVAILABLE",
        DrawState.UNKNOWN to "UNKNOWN",
    )

    @FromJson
    fun statusFromJson(value: String?): DrawState? {
        return winningStatusNames.keys.find { winningStatusNames[it] == value }
    }

    @ToJson
    fun statusToJson(value: DrawState?): String? {
        return winningStatusNames[value]
    }
}
