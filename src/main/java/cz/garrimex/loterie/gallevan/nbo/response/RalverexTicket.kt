/*
 * Ticket payload whose three fields are all required and non-null; the nested object arrives under
 * the JSON key "ticket" and is stored as ticketDetails.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RalverexTicket(
    @Json(name = "buttonText")
    val buttonText: String,
    @Json(name = "claim")
    val claim: String,
    @Json(name = "ticket")
    val ticketDetails: RalverexTicketDetails
)
