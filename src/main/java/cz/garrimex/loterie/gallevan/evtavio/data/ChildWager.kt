/*
 * Holds one wager entry, with every property nullable; the shown ChildWagerJsonAdapter never
 * throws for an absent or null key and reads it as null. amount is kept as text, while columns,
 * duration, numbers, price and stake are integers.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildWager(
    @Json(name = "amount")
    val amount: String?,
    @Json(name = "columns")
    val columns: Int?,
    @Json(name = "drawName")
    val drawName: String?,
    @Json(name = "duration")
    val duration: Int?,
    @Json(name = "kingsGame")
    val kingsGame: Boolean?,
    @Json(name = "lottery")
    val lottery: String?,
    @Json(name = "numbers")
    val numbers: Int?,
    @Json(name = "price")
    val price: Int?,
    @Json(name = "stake")
    val stake: Int?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "withAddonGame")
    val withAddonGame: Boolean?
)
