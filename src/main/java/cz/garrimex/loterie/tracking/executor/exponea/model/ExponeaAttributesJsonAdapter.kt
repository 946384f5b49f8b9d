/*
 * Converts ExponeaAttributes to and from a JSON object with snake_case keys, using Moshi.
 * action_name is optional and nullable, while action_id, campaign_name and campaign_id must be
 * present and non-null. fromJson accepts keys in any order and skips unknown names. It builds the
 * object only after endObject, so every error is raised before an instance exists.
 */
package cz.garrimex.loterie.tracking.executor.exponea.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExponeaAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExponeaAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "action_name",
        "action_id",
        "campaign_name",
        "campaign_id"
    )
    /**
     * This adapter is kept apart from stringAdapter so its result may stay null; the two differ in
     * the nullable type and in the field name passed to moshi.adapter.
     */
    private val actionNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "actionName")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "actionId")

    override fun toJson(writer: JsonWriter, value_: ExponeaAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action_name")
        actionNameAdapter.toJson(writer, value_.actionName)
        writer.name("action_id")
        stringAdapter.toJson(writer, value_.actionId)
        writer.name("campaign_name")
        stringAdapter.toJson(writer, value_.campaignName)
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value_.campaignId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ExponeaAttributes {
        var actionName: String? = null
        var actionId: String? = null
        var campaignName: String? = null
        var campaignId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 action_name, 1 action_id, 2 campaign_name, 3
            // campaign_id, and -1 for anything else. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and a missing action_name both end
                // as actionName = null.
                0 -> actionName = actionNameAdapter.fromJson(reader)
                // For example, "action_id":null throws unexpectedNull at once, whereas leaving
                // action_id out throws missingProperty after endObject.
                1 -> actionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionId", "action_id", reader
                )
                2 -> campaignName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "campaignName", "campaign_name", reader
                )
                3 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "campaignId", "campaign_id", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExponeaAttributes(
            actionName = actionName,
            actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
            campaignName = campaignName
                ?: throw Util.missingProperty("campaignName", "campaign_name", reader),
            campaignId = campaignId
                ?: throw Util.missingProperty("campaignId", "campaign_id", reader)
        )
    }

    override fun toString(): String {
        // 39 is 21 for "GeneratedJsonAdapter(" plus 17 for "ExponeaAttributes" plus 1 for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ExponeaAttributes").append(')')
        }
    }
}
