/*
 * Converts PersonalizationRequestBody to and from a JSON object with "firstName" and "lastName".
 * Both fields are nullable, so one shared string adapter serves both keys. fromJson never throws
 * for an absent or null name, and unknown keys are skipped.
 */
package cz.garrimex.loterie.personalization.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalizationRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizationRequestBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "firstName")

    override fun toString(): String {
        // Capacity 48: 21 for "GeneratedJsonAdapter(", 26 for the class name and 1 for the closing
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("PersonalizationRequestBody")
            append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalizationRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written; whether a null value appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("firstName")
        this.nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        this.nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PersonalizationRequestBody {
        reader.beginObject()
        var _firstName: String? = null
        var _lastName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave the field null; a repeated key
                // keeps the last value.
                0 -> _firstName = nullableStringAdapter.fromJson(reader)
                1 -> _lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalizationRequestBody(
            firstName = _firstName,
            lastName = _lastName
        )
    }
}
