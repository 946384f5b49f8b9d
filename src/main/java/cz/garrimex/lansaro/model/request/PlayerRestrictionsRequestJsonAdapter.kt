/*
 * Reads and writes PlayerRestrictionsRequest as a JSON object with keys PlayerID and SessionToken,
 * using one String adapter for both values. Both fields are required and non-null, so fromJson
 * rejects a JSON null as soon as it is read and a missing key once the object ends. No parameter
 * has a default, so the primary constructor is always used.
 */
package cz.garrimex.lansaro.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerRestrictionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRestrictionsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "PlayerID", "SessionToken"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "playerId")

    override fun fromJson(reader: JsonReader): PlayerRestrictionsRequest {
        reader.beginObject()

        var playerId: String? = null
        var sessionToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key present with a JSON null value fails here, with both the property and JSON
                // names in the error; unknown keys are skipped above.
                0 -> {
                    playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playerId",
                        "PlayerID",
                        reader
                    )
                }
                1 -> {
                    sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionToken",
                        "SessionToken",
                        reader
                    )
                }
            }
        }

        reader.endObject()

        // A key absent from the object leaves its local null and fails here; if a key repeats, the
        // last value read is used.
        return PlayerRestrictionsRequest(
            playerId = playerId ?: throw Util.missingProperty("playerId","PlayerID", reader),
            sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken","SessionToken", reader)
        )

    }

    /**
     * A null value throws rather than being written; both keys are then emitted in the same order
     * as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRestrictionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlayerID")
        stringAdapter.toJson(writer, value_.playerId)
        writer.name("SessionToken")
        stringAdapter.toJson(writer, value_.sessionToken)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of GeneratedJsonAdapter(PlayerRestrictionsRequest).
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("PlayerRestrictionsRequest").append(')')
        }
    }
}
