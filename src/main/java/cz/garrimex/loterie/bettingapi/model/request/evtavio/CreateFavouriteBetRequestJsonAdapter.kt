/*
 * Reads and writes CreateFavouriteBetRequest as a JSON object with keys "group", "name" and
 * "wager". Each field has its own delegate adapter taken from the Moshi instance once at
 * construction, so GroupRequest and WagerRequest are handled by whatever adapters that Moshi
 * resolves for them. toJson always writes the three keys in that fixed order. fromJson accepts
 * them in any order, ignores unknown keys, and fails on a null value or a missing key.
 */
package cz.garrimex.loterie.bettingapi.model.request.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import java.io.IOException

class CreateFavouriteBetRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateFavouriteBetRequest>() {
    /**
     * The position of each name here must match the when branches in fromJson: 0 is group, 1 is
     * name and 2 is wager.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group", "name", "wager")

    private val groupRequestAdapter: JsonAdapter<GroupRequest> =
            moshi.adapter(GroupRequest::class.java, emptySet(), "groupRequest")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val wagerRequestAdapter: JsonAdapter<WagerRequest> =
            moshi.adapter(WagerRequest::class.java, emptySet(), "wagerRequest")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CreateFavouriteBetRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        groupRequestAdapter.toJson(writer, value_.groupRequest)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("wager")
        wagerRequestAdapter.toJson(writer, value_.wagerRequest)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CreateFavouriteBetRequest {
        var groupRequest: GroupRequest? = null
        var name: String? = null
        var wagerRequest: WagerRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull receives the Kotlin property name first and the JSON key
                    // second, so the error for {"group": null} reports both groupRequest and
                    // group.
                    groupRequest = groupRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "groupRequest",
                            "group",
                            reader)
                }
                1 -> {
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader)
                }
                2 -> {
                    wagerRequest = wagerRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "wagerRequest",
                            "wager",
                            reader)
                }
                -1 -> {
                    // Unknown keys, e.g. an extra "id", are skipped together with their whole
                    // value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The null checks run in argument order, so an empty object reports the missing group
        // before name or wager.
        return CreateFavouriteBetRequest(
                groupRequest = groupRequest ?: throw Util.missingProperty("groupRequest", "group", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                wagerRequest = wagerRequest ?: throw Util.missingProperty("wagerRequest", "wager", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CreateFavouriteBetRequest)"
    }
}
