/*
 * Maps the three ProductType values, imported here as WagerType, to identical strings for Moshi.
 * Unlisted strings and null read as null, and null writes as null.
 */
package cz.garrimex.loterie.bettingapi.moshiadapter

import app.product.ProductType as WagerType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object WagerTypeAdapter {
    private val wagerTypeNames = mapOf(
        WagerType.NORMAL to "NORMAL",
        WagerType.SYNDICATE to "SYNDICATE",
        WagerType.SUBSCRIPTION to "SUBSCRIPTION",
    )

    @FromJson
    fun fromJson(value: String?): WagerType? {
        return wagerTypeNames.entries.find { it.value == value }?.key
    }

    @ToJson
    fun toJson(value: WagerType?): String? {
        return wagerTypeNames[value]
    }
}
