/*
 * Reads and writes a BetTypeResponse as a JSON object, streaming its five fields through adapters
 * taken from the Moshi instance. fromJson matches each name against a fixed option table and hands
 * the value to that field's adapter. It skips names it does not know, and only after the object
 * ends checks that the three required fields were seen. toJson writes all five names in one fixed
 * order, the two optional rule sets included.
 */
package cz.garrimex.loterie.rules.api.response

import bet.types.BetType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import kotlin.collections.emptySet

class BetTypeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BetTypeResponse>() {

    /**
     * Order matters: selectName returns the index in this list, so the when branches in fromJson
     * rely on id being 0 through tertiarySelectionsRules being 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "combinations",
        "primarySelectionsRules",
        "secondarySelectionsRules",
        "tertiarySelectionsRules",
    )

    /**
     * Whatever adapter the Moshi instance has for BetType does the reading; the last argument only
     * names the field in error messages.
     */
    private val betTypeAdapter: JsonAdapter<BetType> = moshi.adapter(BetType::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "combinations")

    private val selectionRulesResponseAdapter: JsonAdapter<SelectionRulesResponse> =
        moshi.adapter(SelectionRulesResponse::class.java, emptySet(), "primarySelectionsRules")

    /**
     * Same type as the required adapter; a null result is allowed only because the call sites
     * below do not check for it.
     */
    private val nullableSelectionRulesResponseAdapter: JsonAdapter<SelectionRulesResponse?> =
        moshi.adapter(SelectionRulesResponse::class.java, emptySet(), "secondarySelectionsRules")

    override fun toString(): String = "GeneratedJsonAdapter(BetTypeResponse)"

    override fun fromJson(reader: JsonReader): BetTypeResponse {
        var id: BetType? = null
        var combinations: Int? = null
        var primarySelectionsRules: SelectionRulesResponse? = null
        var secondarySelectionsRules: SelectionRulesResponse? = null
        var tertiarySelectionsRules: SelectionRulesResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name repeated in the object overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once, naming the field and the
                // reader's path; an absent field is caught only after endObject.
                0 -> id = betTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> combinations = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("combinations", "combinations", reader)
                2 -> primarySelectionsRules = selectionRulesResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("primarySelectionsRules", "primarySelectionsRules", reader)
                // The optional rule sets stay null both when the value is JSON null and when the
                // name is absent.
                3 -> secondarySelectionsRules = nullableSelectionRulesResponseAdapter.fromJson(reader)
                4 -> tertiarySelectionsRules = nullableSelectionRulesResponseAdapter.fromJson(reader)
                -1 -> {
                    // -1 means a name outside the options; both name and value are consumed so the
                    // loop stays in step, e.g. an "extra":1 entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BetTypeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            combinations = combinations ?: throw Util.missingProperty("combinations", "combinations", reader),
            primarySelectionsRules = primarySelectionsRules
                ?: throw Util.missingProperty("primarySelectionsRules", "primarySelectionsRules", reader),
            secondarySelectionsRules = secondarySelectionsRules,
            tertiarySelectionsRules = tertiarySelectionsRules,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BetTypeResponse?) {
        // Only non-null values can be written; the message points to nullSafe() for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names go out in this fixed order whatever order they were read in.
        writer.name("id")
        betTypeAdapter.toJson(writer, value_.id)
        writer.name("combinations")
        intAdapter.toJson(writer, value_.combinations)
        writer.name("primarySelectionsRules")
        selectionRulesResponseAdapter.toJson(writer, value_.primarySelectionsRules)
        writer.name("secondarySelectionsRules")
        nullableSelectionRulesResponseAdapter.toJson(writer, value_.secondarySelectionsRules)
        writer.name("tertiarySelectionsRules")
        nullableSelectionRulesResponseAdapter.toJson(writer, value_.tertiarySelectionsRules)
        writer.endObject()
    }
}
