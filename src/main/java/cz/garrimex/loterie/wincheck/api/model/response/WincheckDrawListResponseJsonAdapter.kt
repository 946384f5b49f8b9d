/*
 * Turns a JSON object with a "draws" array into WincheckDrawListResponse and back. Reading loops
 * over the keys. It sends "draws" to a list adapter built from the Moshi instance for
 * WincheckDrawResponse elements and skips every other key with its value. The list itself is
 * mandatory: an explicit null and a missing key both end in a JsonDataException naming "draws".
 * Null entries inside the array are kept as they are.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

class WincheckDrawListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<WincheckDrawListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("draws")

    private val listOfNullableWincheckDrawResponseAdapter:
        JsonAdapter<List<WincheckDrawResponse?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WincheckDrawResponse::class.java,
            ),
            emptySet(),
            "draws",
        )

    override fun fromJson(reader: JsonReader): WincheckDrawListResponse {
        // Stays null until a "draws" key is read, and the check after endObject turns that into a
        // missing-property error.
        var draws: List<WincheckDrawResponse?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    draws =
                        listOfNullableWincheckDrawResponseAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("draws", "draws", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, so the reader is left positioned after
        // this object even when the missing-property check then throws.
        reader.endObject()
        return WincheckDrawListResponse(
            draws = draws ?: throw JsonUtil.missingProperty("draws", "draws", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WincheckDrawListResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draws")
        listOfNullableWincheckDrawResponseAdapter.toJson(writer, value.draws)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("WincheckDrawListResponse").append(')')
        }
}
