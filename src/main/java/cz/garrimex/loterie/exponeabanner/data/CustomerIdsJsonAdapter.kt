/*
 * Converts CustomerIds to and from a JSON object holding one string field, player_id, for Moshi.
 * fromJson walks the object's keys, matches each against the prepared options, skips unknown keys
 * and reads the value through the String adapter taken from Moshi. toJson writes the same single
 * field back.
 */
package cz.garrimex.loterie.exponeabanner.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerIdsJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerIds>() {
    /**
     * selectName returns an index into this list, so 0 means player_id and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "playerId")

    override fun fromJson(reader: JsonReader): CustomerIds {
        var playerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // The name and the value are both consumed so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here, apart from a missing key, which is caught
                // after the loop.
                0 -> playerId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "playerId",
                    "player_id",
                    reader
                )
            }
        }
        reader.endObject()
        // If player_id appears twice the last value wins; if it never appears parsing fails.
        if (playerId == null) throw Util.missingProperty("playerId", "player_id", reader)
        return CustomerIds(playerId)
    }

    override fun toJson(writer: JsonWriter, value_: CustomerIds?) {
        // Null is refused; to write nullable values, wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player_id")
        this.stringAdapter.toJson(writer, value_.playerId)
        writer.endObject()
    }

    /**
     * Capacity 33 equals the result's length: 21 + 11 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(33).apply { append("GeneratedJsonAdapter(").append("CustomerIds").append(')') }
            .toString()
}
