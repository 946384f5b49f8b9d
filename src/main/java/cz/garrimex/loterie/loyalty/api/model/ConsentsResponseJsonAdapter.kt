/*
 * Converts ConsentsResponse to and from a JSON object with the keys descriptions, id and
 * lastUpdateTime. fromJson reads the keys in any order into nullable locals and calls the
 * constructor only after the object ends, so every key must be present. toJson writes the three
 * keys in a fixed order.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import playerprofile.ConsentId

public class ConsentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentsResponse>() {
    /**
     * The index of each key here is the number selectName returns and the when branches test.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("descriptions", "id", "lastUpdateTime")

    /**
     * Built from a parameterized List<Description> type, so each element goes through the adapter
     * Moshi provides for Description; an empty array gives an empty list.
     */
    private val listOfDescriptionAdapter: JsonAdapter<List<Description>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Description::class.java),
            emptySet(), "descriptions")

    private val consentIdAdapter: JsonAdapter<ConsentId> = moshi.adapter(ConsentId::class.java,
            emptySet(), "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "lastUpdateTime")

    public override fun fromJson(reader: JsonReader): ConsentsResponse {
        var descriptions: List<Description>? = null
        var id: ConsentId? = null
        var lastUpdateTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options yield -1 and are skipped together with their value; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> descriptions = listOfDescriptionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("descriptions", "descriptions", reader)
                1 -> id = consentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> lastUpdateTime = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastUpdateTime", "lastUpdateTime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so any absent key throws missingProperty here, while a JSON
        // null already threw unexpectedNull during the loop.
        return ConsentsResponse(
            descriptions = descriptions ?: throw Util.missingProperty("descriptions", "descriptions",
                    reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            lastUpdateTime = lastUpdateTime ?: throw Util.missingProperty("lastUpdateTime",
                    "lastUpdateTime", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ConsentsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptions")
        listOfDescriptionAdapter.toJson(writer, value.descriptions)
        writer.name("id")
        consentIdAdapter.toJson(writer, value.id)
        writer.name("lastUpdateTime")
        longAdapter.toJson(writer, value.lastUpdateTime)
        writer.endObject()
    }

    /**
     * 38 is the length of "GeneratedJsonAdapter(ConsentsResponse)": 21 + 16 + 1.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ConsentsResponse").append(')')
    }
}
