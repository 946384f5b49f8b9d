/*
 * Converts a prize JSON object to and from PrizeResponse, passing each value to adapters taken
 * once from the Moshi instance at construction. Reading matches keys by position in a fixed name
 * list, skips unknown keys, and accepts absent or null values for all three fields. Writing emits
 * the same three names in a fixed order.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.lottery.model.PrizeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrizeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeResponse>() {

    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("merchandiseDescription", "type", "prizeTierId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "merchandiseDescription")

    /**
     * The JSON key "type" is stored in the rawType property of PrizeResponse.
     */
    private val typeAdapter: JsonAdapter<PrizeType?> = moshi.adapter(PrizeType::class.java,
        emptySet(), "rawType")

    override fun fromJson(reader: JsonReader): PrizeResponse? {
        var _merchandiseDescription: String? = null
        var _type: PrizeType? = null
        var _prizeTierId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a missing key leaves its
            // field null.
            when (reader.selectName(options)) {
                0 -> _merchandiseDescription = stringAdapter.fromJson(reader)
                1 -> _type = typeAdapter.fromJson(reader)
                2 -> _prizeTierId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrizeResponse(
            merchandiseDescription = _merchandiseDescription,
            rawType = _type,
            prizeTierId = _prizeTierId
        )
    }

    /**
     * Only the outer value must be non-null; null fields are handed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: PrizeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchandiseDescription")
        stringAdapter.toJson(writer, value.merchandiseDescription)
        writer.name("type")
        typeAdapter.toJson(writer, value.rawType)
        writer.name("prizeTierId")
        stringAdapter.toJson(writer, value.prizeTierId)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "PrizeResponse" and
     * 1 for ")".
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(")
        .append("PrizeResponse")
        .append(')')
        .toString()
}
