package cz.garrimex.loterie.rules.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import lottery.rules.DivisionName
import lottery.rules.parse

/**
 * A division name is read through the selection parser; a name it does not know reads as null.
 */
object DivisionNameAdapter {

    @FromJson
    fun fromJson(value: String): DivisionName? = value.parse()

    @ToJson
    fun toJson(value: DivisionName): String = value.value
}
