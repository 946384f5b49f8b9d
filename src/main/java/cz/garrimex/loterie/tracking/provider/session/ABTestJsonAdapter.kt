/*
 * Converts ABTest to and from a JSON object with the string fields testId and variantId, passing
 * each value through one shared Moshi String adapter. Reading accepts the keys in any order and
 * skips unknown keys, but fails if either field is null or absent. Writing always emits both
 * fields in a fixed order.
 */
package cz.garrimex.loterie.tracking.provider.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ABTestJsonAdapter(moshi: Moshi) : JsonAdapter<ABTest>() {

    /**
     * selectName returns the index of the matched name in this list, so 0 means testId and 1 means
     * variantId; reordering the list breaks the when branches below.
     */
    private val options: JsonReader.Options = 
        JsonReader.Options.of("testId", "variantId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "testId")
    override fun fromJson(reader: JsonReader): ABTest {
        var testId: String? = null
        var variantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, while a repeated key simply overwrites the earlier
                // value.
                0 -> testId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("testId", "testId", reader)
                1 -> variantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantId", "variantId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object has been consumed, so
        // {"testId":"a"} fails here on variantId.
        return ABTest(
            testId = testId ?: throw Util.missingProperty("testId", "testId", reader),
            variantId = variantId ?: throw Util.missingProperty("variantId", "variantId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ABTest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("testId")
        stringAdapter.toJson(writer, value_.testId)
        writer.name("variantId")
        stringAdapter.toJson(writer, value_.variantId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("ABTest").append(')')
        }
    }

}
