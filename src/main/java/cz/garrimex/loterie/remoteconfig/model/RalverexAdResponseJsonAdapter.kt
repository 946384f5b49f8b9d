/*
 * Reads and writes the one-field visibility response through a Moshi Boolean adapter. Unknown keys
 * are tolerated, while a missing or null isVisible is rejected.
 */
package cz.garrimex.loterie.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class RalverexAdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RalverexAdResponse>() {

    /**
     * With one entry, selectName returns 0 for isVisible and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isVisible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVisible")

    override fun fromJson(reader: JsonReader): RalverexAdResponse {
        var isVisible: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once instead of reaching the final missing-property check.
                0 -> isVisible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVisible", "isVisible", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // isVisible is still null only when the key never appeared, which throws missingProperty.
        return RalverexAdResponse(
            isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RalverexAdResponse?) {
        // Null values are refused; a caller that must write null has to wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isVisible")
        booleanAdapter.toJson(writer, value.isVisible)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RalverexAdResponse").append(')')
    }
}
