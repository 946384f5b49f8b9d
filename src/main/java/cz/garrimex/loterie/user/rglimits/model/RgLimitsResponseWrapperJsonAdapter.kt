/*
 * Converts RgLimitsResponseWrapper to and from a JSON object with five list-valued keys, one per
 * limit type, each holding GetRgLimitsResponse elements. All five keys share one list adapter from
 * Moshi, so every element is parsed by whatever adapter Moshi resolves for GetRgLimitsResponse.
 * Unlike the single-value adapters, this one accepts any key being missing or null and then leaves
 * the matching property null.
 */
package cz.garrimex.loterie.user.rglimits.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RgLimitsResponseWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<RgLimitsResponseWrapper>() {
    /**
     * The order of these names fixes the indices 0 to 4 in fromJson. Reordering them requires
     * changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CoolOffLimits", "LoginCountLimits",
                    "LoginDurationLimits", "LossLimits", "PlayLimits")
    /**
     * A single adapter serves all five properties; "coolOffLimits" is only the name given in the
     * lookup.
     */
    private val listAdapter: JsonAdapter<List<GetRgLimitsResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, GetRgLimitsResponse::class.java), emptySet(),
                    "coolOffLimits")

    override fun fromJson(reader: JsonReader): RgLimitsResponseWrapper {
        reader.beginObject()
        var coolOffLimits: List<GetRgLimitsResponse>? = null
        var loginCountLimits: List<GetRgLimitsResponse>? = null
        var loginDurationLimits: List<GetRgLimitsResponse>? = null
        var lossLimits: List<GetRgLimitsResponse>? = null
        var playLimits: List<GetRgLimitsResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // These branches have no null check, so {"CoolOffLimits": null} stores null, the
                // same result as an absent key.
                0 -> coolOffLimits = listAdapter.fromJson(reader)
                1 -> loginCountLimits = listAdapter.fromJson(reader)
                2 -> loginDurationLimits = listAdapter.fromJson(reader)
                3 -> lossLimits = listAdapter.fromJson(reader)
                4 -> playLimits = listAdapter.fromJson(reader)
                 -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"LossLimits":[{"ActualLimitAmount":100}]} yields lossLimits with one
        // element of 100 and the other four lists null.
        return RgLimitsResponseWrapper(coolOffLimits, loginCountLimits, loginDurationLimits, lossLimits, playLimits)
    }

    override fun toJson(writer: JsonWriter, value: RgLimitsResponseWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written in a fixed order even when a list is null. How a null list
        // appears in the output depends on the list adapter and the writer's settings.
        writer.beginObject()
        writer.name("CoolOffLimits")
        listAdapter.toJson(writer, value.coolOffLimits)
        writer.name("LoginCountLimits")
        listAdapter.toJson(writer, value.loginCountLimits)
        writer.name("LoginDurationLimits")
        listAdapter.toJson(writer, value.loginDurationLimits)
        writer.name("LossLimits")
        listAdapter.toJson(writer, value.lossLimits)
        writer.name("PlayLimits")
        listAdapter.toJson(writer, value.playLimits)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RgLimitsResponseWrapper"})"
}
