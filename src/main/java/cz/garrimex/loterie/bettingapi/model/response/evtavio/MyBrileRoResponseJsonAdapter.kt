/*
 * Converts MyBrileRoResponse to and from JSON, passing the nested wager, draw and winning objects
 * to adapters obtained from Moshi at construction. Unlike wager and draws, winnings is nullable,
 * so fromJson accepts it as null or missing, while the other two still throw in either case.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyBrileRoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyBrileRoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("winnings", "wager", "draws")

    /**
     * Declared with a nullable list type so that a null result from the delegate can be stored
     * without a check.
     */
    private val winningsAdapter: JsonAdapter<List<WinningResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WinningResponse::class.java),
        emptySet(), "winnings")

    private val wagerAdapter: JsonAdapter<WagerDetailResponse> = moshi.adapter(
        WagerDetailResponse::class.java,
        emptySet(), "wager")

    private val drawsAdapter: JsonAdapter<List<DrawResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawResponse::class.java),
        emptySet(), "draws")

    override fun fromJson(reader: JsonReader): MyBrileRoResponse {
        var winnings: List<WinningResponse>? = null
        var wager: WagerDetailResponse? = null
        var draws: List<DrawResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null and an absent key both leave winnings
                // as null in the result.
                0 -> winnings = winningsAdapter.fromJson(reader)

                1 -> wager = wagerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wager", "wager", reader)

                2 -> draws = drawsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draws", "draws", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MyBrileRoResponse(
            winnings = winnings,
            wager = wager ?: throw Util.missingProperty("wager", "wager", reader),
            draws = draws ?: throw Util.missingProperty("draws", "draws", reader)
        )
    }

    /**
     * winnings is written even when null, by passing null straight to its delegate adapter; wager
     * and draws are always non-null here.
     */
    override fun toJson(writer: JsonWriter, value_: MyBrileRoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winnings")
        winningsAdapter.toJson(writer, value_.winnings)
        writer.name("wager")
        wagerAdapter.toJson(writer, value_.wager)
        writer.name("draws")
        drawsAdapter.toJson(writer, value_.draws)
        writer.endObject()
    }

    /**
     * The capacity is only a starting buffer size for buildString; the resulting string is the
     * same whatever value is given.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MyBrileRoResponse").append(')') }
}
