/*
 * Reads and writes RalverexTicketDetails as a JSON object by hand, sharing one string adapter and
 * one int adapter from the Moshi instance across all seven fields. fromJson walks the object key
 * by key, keeps each known value in a nullable local, and builds the object only after endObject.
 * As a result, it fails both on a field present as null and on a field that is missing. toJson
 * writes the seven fields in a fixed order and rejects a null value.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RalverexTicketDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RalverexTicketDetails>() {
    /**
     * Each name's position here is the index that selectName returns, so this order must match
     * branches 0 to 6 in fromJson; reordering one without the other puts values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "orientation", "price", "targetIdMobile",
            "teaserImageUrl", "teaserPrizeText", "teaserText")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "price")

    /**
     * If a key appears twice, the last value wins, because each branch simply overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): RalverexTicketDetails {
        var name: String? = null
        var orientation: String? = null
        var price: Int? = null
        var targetIdMobile: Int? = null
        var teaserImageUrl: String? = null
        var teaserPrizeText: String? = null
        var teaserText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1, and their value is skipped whatever its shape, so
            // extra fields sent by the server do not break parsing.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected right here rather than left for the missing
                // check below; for example, "name": null fails with an unexpected-null error.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> orientation = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("orientation", "orientation", reader)
                2 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                3 -> targetIdMobile = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("targetIdMobile", "targetIdMobile", reader)
                4 -> teaserImageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("teaserImageUrl", "teaserImageUrl", reader)
                5 -> teaserPrizeText = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("teaserPrizeText", "teaserPrizeText", reader)
                6 -> teaserText = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("teaserText", "teaserText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that was never seen stays null and throws a missing-property error, so an object
        // lacking only teaserText still fails as a whole.
        return RalverexTicketDetails(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                orientation = orientation ?: throw Util.missingProperty("orientation", "orientation", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                targetIdMobile = targetIdMobile ?: throw Util.missingProperty("targetIdMobile",
                        "targetIdMobile", reader),
                teaserImageUrl = teaserImageUrl ?: throw Util.missingProperty("teaserImageUrl", "teaserImageUrl", reader),
                teaserPrizeText = teaserPrizeText ?: throw Util.missingProperty("teaserPrizeText", "teaserPrizeText", reader),
                teaserText = teaserText ?: throw Util.missingProperty("teaserText", "teaserText",
                        reader)
                )
    }

    /**
     * Output keys match the names in options, so reading back what this writes yields an equal
     * object.
     */
    override fun toJson(writer: JsonWriter, value_: RalverexTicketDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("orientation")
        stringAdapter.toJson(writer, value_.orientation)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("targetIdMobile")
        intAdapter.toJson(writer, value_.targetIdMobile)
        writer.name("teaserImageUrl")
        stringAdapter.toJson(writer, value_.teaserImageUrl)
        writer.name("teaserPrizeText")
        stringAdapter.toJson(writer, value_.teaserPrizeText)
        writer.name("teaserText")
        stringAdapter.toJson(writer, value_.teaserText)
        writer.endObject()
    }

    /**
     * 43 is the exact length: "GeneratedJsonAdapter(" (21) + "RalverexTicketDetails" (21) + ")"
     * (1).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RalverexTicketDetails").append(')')
    }
}
