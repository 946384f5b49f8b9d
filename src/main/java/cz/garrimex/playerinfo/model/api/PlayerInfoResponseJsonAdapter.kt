/*
 * Moshi adapter that reads and writes PlayerInfoResponse as a JSON object whose only known key,
 * data, holds a PlayerInfo. Both directions hand the nested value to the PlayerInfo adapter taken
 * from the Moshi instance at construction.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PlayerInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerInfoResponse>() {
    /**
     * selectName returns the position in this list, so index 0 means data and -1 means any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val playerInfoAdapter: JsonAdapter<PlayerInfo> = moshi.adapter<PlayerInfo>(
        PlayerInfo::class.java, emptySet(), "content")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PlayerInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PlayerInfoResponse {
        var content: PlayerInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under data is rejected here rather than kept as null.
                    content = playerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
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
        // Reaching here with content still null means data never appeared, which throws instead of
        // building the response.
        return PlayerInfoResponse(
            content = content ?: throw Util.missingProperty("content", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PlayerInfoResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        playerInfoAdapter.toJson(writer, response.content)
        writer.endObject()
    }
}
