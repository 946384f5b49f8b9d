/*
 * Converts PrizeKind to its JSON code and back; two kinds use the short codes NFP and SFP rather
 * than their names.
 */
package cz.garrimex.loterie.wincheck.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.prize.PrizeKind
import app.prize.PrizeKind.*

object WinningsTypeAdapter {

    private val typeNames = mapOf(
            REGULAR to "REGULAR",
            NON_FINANCIAL_PRICE to "NFP",
            SPECIAL_FINANCIAL_PRICE to "SFP")

    // Unrecognized codes and null read as null.
    @FromJson
    fun fromJson(value: String?): PrizeKind? = typeNames.entries.find { it.value == value }?.key

    @ToJson
    fun toJson(value: PrizeKind?): String? = typeNames[value]

}
