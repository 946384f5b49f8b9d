/*
 * Reads and writes a JSON object whose single "android" key holds an UpdateResponse, and hands the
 * nested object to the Moshi adapter it obtains for UpdateResponse. fromJson scans the keys, keeps
 * the value of "android" and skips every other key. It builds the wrapper only after the object
 * closes. toJson writes the same single-key shape back.
 */
package cz.garrimex.loterie.update.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateByPlatformResponseJsonAdapter(moshi: Moshi)
    : JsonAdapter<UpdateByPlatformResponse>() {

    /**
     * selectName matches "android" to index 0 against this table, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("android")

    private val updateResponseAdapter: JsonAdapter<UpdateResponse> =
            moshi.adapter<UpdateResponse>(UpdateResponse::class.java, emptySet(),
                "updateResponse")

    override fun fromJson(reader: JsonReader): UpdateByPlatformResponse {
        var updateResponse: UpdateResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "android" fails here at once, before the missing-property
                    // check can run.
                    updateResponse = updateResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("updateResponse", "android", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object with no "android" key, such as {}, reaches this point with updateResponse
        // still null and throws missingProperty.
        return UpdateByPlatformResponse(
                updateResponse = updateResponse ?: throw Util.missingProperty("updateResponse",
                        "android", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateByPlatformResponse?) {
        // A null value is refused rather than written as JSON null, so callers that need nullable
        // output wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("android")
        updateResponseAdapter.toJson(writer, value.updateResponse)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateByPlatformResponse").append(')')
    }
}
