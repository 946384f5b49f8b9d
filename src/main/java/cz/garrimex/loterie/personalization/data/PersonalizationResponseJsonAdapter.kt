/*
 * Maps PersonalizationResponse to and from JSON, using Moshi list adapters built from
 * parameterized List types for "games" and "contactGroups". fromJson requires "games" to be
 * present and non-null. It accepts "contactGroups" as absent or null, which leaves that field
 * null, and it skips unknown keys. toJson writes both keys in a fixed order.
 */
package cz.garrimex.loterie.personalization.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonalizationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalizationResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "games",
        "contactGroups"
    )

    private val listOfPersonalizationGameAdapter: JsonAdapter<List<PersonalizationGame>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PersonalizationGame::class.java), emptySet<Annotation>(), "games")

    private val listOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "contactGroups")

    override fun toString(): String {
        // Capacity 45: 21 for "GeneratedJsonAdapter(", 23 for the class name and 1 for the closing
        // parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("PersonalizationResponse")
            append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalizationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        this.listOfPersonalizationGameAdapter.toJson(writer, value_.games)
        writer.name("contactGroups")
        this.listOfNullableStringAdapter.toJson(writer, value_.contactGroups)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PersonalizationResponse {
        reader.beginObject()
        var _games: List<PersonalizationGame>? = null
        var _contactGroups: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "games" value fails immediately with unexpectedNull, while a missing key
                // fails after the object closes with missingProperty; an empty array is accepted.
                0 -> _games = listOfPersonalizationGameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("games", "games", reader)
                1 -> _contactGroups = listOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalizationResponse(
            games = _games ?: throw Util.missingProperty("games", "games", reader),
            contactGroups = _contactGroups
        )
    }
}
