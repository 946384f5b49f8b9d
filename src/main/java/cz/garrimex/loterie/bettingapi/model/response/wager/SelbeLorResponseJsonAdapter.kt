/*
 * Converts SelbeLorResponse to and from a JSON object with one required string, id, using a String
 * adapter taken from Moshi. fromJson skips every other key and fails if id is null or absent.
 * toJson writes id alone and throws for a null response.
 */
package cz.garrimex.loterie.bettingapi.model.response.wager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SelbeLorResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SelbeLorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SelbeLorResponse {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null throws unexpectedNull here. An object with no id, such as
                // {}, passes the loop and throws missingProperty at construction.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is skipped before its value because selectName leaves it
                    // unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelbeLorResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SelbeLorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("SelbeLorResponse").append(')')
        return sb.toString()
    }
}
