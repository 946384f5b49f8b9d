/*
 * Reads and writes RgLimitsConfig as a JSON object keyed only by "newSolution", with a Moshi
 * boolean adapter handling the value. Unknown keys are skipped while reading, a null or missing
 * newSolution throws, and writing always produces exactly one key.
 */
package cz.garrimex.loterie.user.myaccount.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RgLimitsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RgLimitsConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newSolution")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "useNewSolution")

    public override fun fromJson(reader: JsonReader): RgLimitsConfig {
        var useNewSolution: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name needs both skips: for {"extra":[1,2],"newSolution":true} skipValue
            // consumes the whole array, so the loop then reaches newSolution and the result is
            // true.
            when (reader.selectName(options)) {
                0 -> useNewSolution = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("useNewSolution", "newSolution", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} leaves useNewSolution null and throws missingProperty here.
        return RgLimitsConfig(
            useNewSolution = useNewSolution ?: throw Util.missingProperty("useNewSolution",
                    "newSolution", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RgLimitsConfig?) {
        // A null value is rejected; wrapping this adapter with nullSafe lets null be written as a
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("newSolution")
        booleanAdapter.toJson(writer, value.useNewSolution)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length: 21 prefix characters, 14 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RgLimitsConfig").append(')')
    }
}
