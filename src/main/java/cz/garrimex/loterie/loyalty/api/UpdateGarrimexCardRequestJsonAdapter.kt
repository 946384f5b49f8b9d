/*
 * Reads and writes UpdateGarrimexCardRequest as a JSON object with the keys cardId, scanFlag and
 * timestamp. Each field goes through an adapter taken from the Moshi instance at construction, so
 * the enum and date text formats depend on what that instance has registered. Reading accepts the
 * keys in any order, skips unknown keys, and fails on a null or missing value. Writing emits the
 * three keys in a fixed order.
 */
package cz.garrimex.loterie.loyalty.api

import cardupdate.CardUpdateCase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util as JsonUtil

class UpdateGarrimexCardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateGarrimexCardRequest>() {

    /**
     * The position of each name here is what selectName returns: 0 for cardId, 1 for scanFlag, 2
     * for timestamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardId",
        "scanFlag",
        "timestamp"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    private val updateCaseAdapter: JsonAdapter<CardUpdateCase> =
        moshi.adapter(CardUpdateCase::class.java, emptySet(), "case")

    private val dateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "dateTime")

    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): UpdateGarrimexCardRequest {
        reader.beginObject()
        var cardId: String? = null
        var updateCase: CardUpdateCase? = null
        var dateTime: LocalDateTime? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("cardId", "cardId", reader)

                1 -> updateCase = updateCaseAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "case",
                    "scanFlag",
                    reader
                )

                2 -> dateTime = dateTimeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                    "dateTime",
                    "timestamp",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has consumed the unmatched key, so skipValue then discards its
                    // whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run only after the whole object is read. An absent key raises
        // missingProperty naming both the property and its JSON key; for example, no timestamp
        // reports dateTime and timestamp.
        return UpdateGarrimexCardRequest(
            cardId = cardId ?: throw JsonUtil.missingProperty("cardId", "cardId", reader),
            case = updateCase ?: throw JsonUtil.missingProperty("case", "scanFlag", reader),
            dateTime = dateTime ?: throw JsonUtil.missingProperty("dateTime", "timestamp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGarrimexCardRequest?) {
        // A null request is refused here, so a caller that must write null has to wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("scanFlag")
        updateCaseAdapter.toJson(writer, value_.case)
        writer.name("timestamp")
        dateTimeAdapter.toJson(writer, value_.dateTime)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("UpdateGarrimexCardRequest").append(')')
    }
}
