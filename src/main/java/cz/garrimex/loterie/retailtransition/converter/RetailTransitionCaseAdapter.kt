/*
 * Moshi adapter that turns RetailTransitionCase into its rawValue string and back; a string
 * matching no case's rawValue decodes to null.
 */
package cz.garrimex.loterie.retailtransition.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.retailtransition.RetailTransitionCase

object RetailTransitionCaseAdapter {
    @FromJson fun fromJson(value: String): RetailTransitionCase? {
        return RetailTransitionCase.values().find { it.rawValue == value }
    }

    @ToJson fun toJson(value: RetailTransitionCase): String {
        return value.rawValue
    }
}
