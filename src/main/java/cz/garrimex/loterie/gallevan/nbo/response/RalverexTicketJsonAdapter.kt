/*
 * Reads and writes RalverexTicket as a JSON object holding two string fields and a nested details
 * object under the key "ticket". Parsing collects values in nullable locals and builds the ticket
 * only after endObject, so any field that is null or absent fails the whole read. The nested
 * object is delegated to the details adapter in both directions.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RalverexTicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RalverexTicket>() {
    /**
     * The when branches 0 to 2 in fromJson rely on this index order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "claim", "ticket")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "buttonText")

    /**
     * The nested object goes through the adapter Moshi resolves for RalverexTicketDetails, so its
     * required-field checks apply here too.
     */
    private val ticketDetailsAdapter: JsonAdapter<RalverexTicketDetails> =
        moshi.adapter(RalverexTicketDetails::class.java, emptySet(), "ticketDetails")

    override fun fromJson(reader: JsonReader): RalverexTicket {
        var buttonText: String? = null
        var claim: String? = null
        var ticketDetails: RalverexTicketDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> buttonText = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("buttonText", "buttonText", reader)
                1 -> claim = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claim",
                        "claim", reader)
                // Errors here name both the property ticketDetails and the JSON key "ticket",
                // because these two differ for this field, unlike the others.
                2 -> ticketDetails = ticketDetailsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("ticketDetails", "ticket", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An extra key is consumed whole, including any nested value, so the reader
                    // stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RalverexTicket(
                buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText",
                        reader),
                claim = claim ?: throw Util.missingProperty("claim", "claim", reader),
                ticketDetails = ticketDetails ?: throw Util.missingProperty("ticketDetails",
                        "ticket", reader)
        )
    }

    /**
     * Keys are written in the fixed order buttonText, claim, ticket, and the nested object is
     * written by the same details adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: RalverexTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        stringAdapter.toJson(writer, value_.buttonText)
        writer.name("claim")
        stringAdapter.toJson(writer, value_.claim)
        writer.name("ticket")
        ticketDetailsAdapter.toJson(writer, value_.ticketDetails)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 + "RalverexTicket" (14) + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RalverexTicket").append(')')
    }
}
