/*
 * Maps CardUpdateCase to and from its string value by comparing against each entry's value; a
 * string that matches no entry reads as null.
 */
package cz.garrimex.loterie.loyalty.api.adapter

import cardupdate.CardUpdateCase
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CardUpdateCaseAdapter {

    @FromJson
    fun fromJson(value: String?): CardUpdateCase? = value.let { status ->
        CardUpdateCase.entries.firstOrNull { it.value == status }
    }

    @ToJson
    fun toJson(updateCase: CardUpdateCase?): String? = updateCase?.value
}
