/*
 * Converts SelectionRulesResponse to and from a JSON object with two integer fields, both of which
 * must be present and non-null. Reading matches each key against a prebuilt options table and
 * hands the value to one shared Int adapter. Writing always goes through
 * writeSelectionRulesResponse, which toJson forwards to, so both output paths give the same key
 * order.
 */
package cz.garrimex.loterie.rules.api.response

import java.io.IOException

import kotlin.collections.emptySet

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectionRulesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectionRulesResponse>() {

    /**
     * The index order matters: selectName returns 0 for numberOfSelections and 1 for
     * numberOfUniqueSelections, and the when branches in fromJson depend on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numberOfSelections",
        "numberOfUniqueSelections",
    )

    /**
     * One adapter serves both fields, because both are plain Int values with no qualifier
     * annotations.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "numberOfSelections",
    )

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SelectionRulesResponse?) {
        writeSelectionRulesResponse(writer, value_)
    }

    override fun fromJson(reader: JsonReader): SelectionRulesResponse {
        // Both values start as null. After the loop, a null value means the key never appeared in
        // the object.
        var numberOfSelections: Int? = null
        var numberOfUniqueSelections: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key yields -1, and its name and value are both skipped, so extra fields
            // in the payload are ignored. If a known key is repeated, its later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    numberOfSelections = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here, with a different error from a key that is
                    // missing entirely.
                    if (numberOfSelections == null) {
                        throw Util.unexpectedNull(
                            "numberOfSelections",
                            "numberOfSelections",
                            reader,
                        )
                    }
                }

                1 -> {
                    numberOfUniqueSelections = intAdapter.fromJson(reader)
                    if (numberOfUniqueSelections == null) {
                        throw Util.unexpectedNull(
                            "numberOfUniqueSelections",
                            "numberOfUniqueSelections",
                            reader,
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Presence is checked only after endObject. For example, {"numberOfSelections":6} is
        // consumed in full, passes this check, and then fails on numberOfUniqueSelections below.
        if (numberOfSelections == null) {
            throw Util.missingProperty("numberOfSelections", "numberOfSelections", reader)
        }

        if (numberOfUniqueSelections == null) {
            throw Util.missingProperty(
                "numberOfUniqueSelections",
                "numberOfUniqueSelections",
                reader,
            )
        }

        return SelectionRulesResponse(
            numberOfSelections = numberOfSelections,
            numberOfUniqueSelections = numberOfUniqueSelections,
        )
    }

    @Throws(IOException::class)
    public fun writeSelectionRulesResponse(writer: JsonWriter, value_: SelectionRulesResponse?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always has both keys in this fixed order, for example
        // {"numberOfSelections":6,"numberOfUniqueSelections":6}.
        writer.beginObject()
        writer.name("numberOfSelections")
        intAdapter.toJson(writer, value_.numberOfSelections)
        writer.name("numberOfUniqueSelections")
        intAdapter.toJson(writer, value_.numberOfUniqueSelections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectionRulesResponse)"
}
