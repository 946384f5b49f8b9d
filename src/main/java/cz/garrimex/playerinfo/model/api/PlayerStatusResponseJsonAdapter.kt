/*
 * Moshi adapter mapping PlayerStatusResponse to a JSON object with one known key, data, whose
 * value is read and written by the PlayerStatus adapter from Moshi. Other keys are skipped on
 * read, and the output holds only data.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayerStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerStatusResponse>() {
    /**
     * Index 0 from selectName is data; -1 covers every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val playerStatusAdapter: JsonAdapter<PlayerStatus> = moshi.adapter<PlayerStatus>(
        PlayerStatus::class.java, emptySet(), "data")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PlayerStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlayerStatusResponse {
        var data: PlayerStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name the property data_ while pointing at JSON key data, both for a
                    // null value here and for a missing key below.
                    data = playerStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerStatusResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PlayerStatusResponse?) {
        // A null response is refused rather than written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        playerStatusAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
