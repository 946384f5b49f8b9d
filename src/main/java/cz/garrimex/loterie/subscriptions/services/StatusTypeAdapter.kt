/*
 * Maps SyndicateStatus to one-letter JSON codes and back.
 */
package cz.garrimex.loterie.subscriptions.services

import app.syndicate.model2.SyndicateStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object StatusTypeAdapter {

    private val statusCodes = hashMapOf(
        SyndicateStatus.ACTIVE to "A",
        SyndicateStatus.CLOSED to "C",
    )

    @FromJson
    fun statusFromJson(value: String?): SyndicateStatus {
        // The reverse lookup scans the map's pairs. Null or an unknown code such as "X" becomes
        // CLOSED.
        return statusCodes.toList().firstOrNull{it.second == value}?.first ?: SyndicateStatus.CLOSED
    }

    @ToJson
    fun statusToJson(value: SyndicateStatus?) = statusCodes[value]
}
