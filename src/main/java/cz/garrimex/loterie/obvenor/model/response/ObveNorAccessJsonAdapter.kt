/*
 * Moshi adapter for ObveNorAccess, whose one required key is the boolean "denied". fromJson walks
 * the object's keys by their index in options and skips unknown keys. It throws if "denied" is
 * null or missing. toJson writes the single key.
 */
package cz.garrimex.loterie.obvenor.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ObveNorAccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ObveNorAccess>() {
    /**
     * selectName returns the matched name's index here (0 for "denied") or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("denied")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "denied")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ObveNorAccess").append(')')
    }

    public override fun fromJson(reader: JsonReader): ObveNorAccess {
        // Stays null until "denied" is read, which is how a missing key is detected after the
        // loop.
        var denied: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull. If the key appears twice, the
                // later value wins.
                0 -> denied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("denied",
                    "denied", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {}, denied is still null here, so missingProperty throws instead of building the
        // object.
        return ObveNorAccess(
            denied = denied ?: throw Util.missingProperty("denied", "denied", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ObveNorAccess?) {
        // The adapter writes only non-null values; a nullable one must be wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("denied")
        booleanAdapter.toJson(writer, value_.denied)
        writer.endObject()
    }
}
