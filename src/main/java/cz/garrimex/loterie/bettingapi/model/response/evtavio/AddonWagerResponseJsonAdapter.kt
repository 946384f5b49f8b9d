/*
 * Converts AddonWagerResponse to and from a JSON object with the keys addonPlayed, boards and
 * gameName. The constructor fetches one delegate adapter per field from the given Moshi. fromJson
 * reads the keys in any order into nullable locals and builds the object only after the closing
 * brace, so a JSON null or an absent key throws instead of producing a partial value. toJson
 * writes the three keys back in a fixed order.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import app.bets.model.GameKind

class AddonWagerResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddonWagerResponse>() {
    /**
     * The position of each name here is the value selectName returns, so this order must match the
     * 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("addonPlayed",
        "boards", "gameName")

    private val addonPlayedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "addonPlayed")

    private val boardsAdapter: JsonAdapter<List<BoardResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BoardResponse::class.java),
        emptySet(), "boards")

    private val gameNameAdapter: JsonAdapter<GameKind> = moshi.adapter(GameKind::class.java,
        emptySet(), "gameName")

    override fun fromJson(reader: JsonReader): AddonWagerResponse {
        var addonPlayed: Boolean? = null
        var boards: List<BoardResponse>? = null
        var gameName: GameKind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value, since each branch just reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> addonPlayed = addonPlayedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addonPlayed", "addonPlayed", reader)

                1 -> boards = boardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards", "boards", reader)

                2 -> gameName = gameNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName", "gameName", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddonWagerResponse(
            addonPlayed = addonPlayed ?: throw Util.missingProperty("addonPlayed", "addonPlayed", reader),
            boards = boards ?: throw Util.missingProperty("boards", "boards", reader),
            gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddonWagerResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addonPlayed")
        addonPlayedAdapter.toJson(writer, value_.addonPlayed)
        writer.name("boards")
        boardsAdapter.toJson(writer, value_.boards)
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value_.gameName)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length: 21 characters for the prefix, 18 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AddonWagerResponse").append(')') }
}
