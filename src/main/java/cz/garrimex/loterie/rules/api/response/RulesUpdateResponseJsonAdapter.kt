/*
 * Reads and writes a RulesUpdateResponse as {"rules":{...}}, handing the inner object to the
 * RulesUpdateDate adapter obtained from Moshi. fromJson ignores other top-level keys and fails
 * when rules is absent or null.
 */
package cz.garrimex.loterie.rules.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RulesUpdateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RulesUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rules")

    /**
     * Moshi supplies this adapter, so the inner object's own requirements, such as a present
     * lastUpdated, apply while reading rules.
     */
    private val rulesAdapter: JsonAdapter<RulesUpdateDate> = moshi.adapter(RulesUpdateDate::class.java, emptySet(), "rules")

    override fun toString(): String = "GeneratedJsonAdapter(${"RulesUpdateResponse"})"

    override fun toJson(writer: JsonWriter, value_: RulesUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rules")
        rulesAdapter.toJson(writer, value_.rules)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RulesUpdateResponse {
        var rules: RulesUpdateDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "rules" appears twice, the later object replaces the earlier one; a JSON null
                // fails here with the reader path.
                0 -> rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "rules" key is reported only after the whole outer object has been read.
        return RulesUpdateResponse(
                rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
        )
    }
}
