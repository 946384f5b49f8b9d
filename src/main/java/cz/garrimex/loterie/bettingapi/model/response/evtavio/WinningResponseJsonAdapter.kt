/*
 * Converts WinningResponse to and from a JSON object with six keys, using value adapters fetched
 * from Moshi once, in the constructor. fromJson reads keys in any order into locals and builds the
 * object only after the closing brace, so required fields are checked last. toJson writes all six
 * keys in a fixed order.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.bets.model.DrawState
import app.bets.model.GameKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.math.BigDecimal

class WinningResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WinningResponse>() {
    /**
     * Each name's index here is its branch number in fromJson's when, so reordering the names
     * without renumbering the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "drawId",
            "drawType", "gameName", "prizes", "status")

    private val amountAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "drawId")

    /**
     * The JSON key is gameName, but the value goes to and comes from the property unsafeGameName.
     */
    private val gameNameAdapter: JsonAdapter<GameKind> = moshi.adapter(GameKind::class.java,
            emptySet(), "unsafeGameName")

    private val prizesAdapter: JsonAdapter<List<PrizeResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PrizeResponse::class.java),
                    emptySet(), "prizes")

    private val statusAdapter: JsonAdapter<DrawState> = moshi.adapter(DrawState::class.java,
            emptySet(), "status")

    override fun fromJson(reader: JsonReader): WinningResponse {
        reader.beginObject()
        var amount: BigDecimal? = null
        var drawId: String? = null
        var drawType: String? = null
        var gameName: GameKind? = null
        var prizes: List<PrizeResponse>? = null
        var status: DrawState? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // amount and gameName accept an explicit null and may be absent. If a key repeats,
                // its last value wins.
                0 -> amount = amountAdapter.fromJson(reader)
                // For drawId, drawType, prizes and status, an explicit null fails here with
                // unexpectedNull. An absent key fails only later, at construction, with
                // missingProperty.
                1 -> drawId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId",
                        "drawId", reader)
                2 -> drawType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "drawType", "drawType", reader)
                3 -> gameName = gameNameAdapter.fromJson(reader)
                4 -> prizes = prizesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizes",
                        "prizes", reader)
                5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first because selectName leaves an unmatched name unread.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with drawId, drawType and prizes but no status throws missingProperty
        // for status, while a missing amount or gameName stays null.
        return WinningResponse(
                amount = amount, drawId = drawId ?: throw Util.missingProperty("drawId", "drawId",
                reader), drawType = drawType ?: throw Util.missingProperty("drawType", "drawType",
                reader), unsafeGameName = gameName, prizes = prizes ?: throw
        Util.missingProperty("prizes", "prizes", reader), status = status
                ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: WinningResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // Whether a null amount or unsafeGameName appears in the output depends on the writer's
        // serializeNulls setting.
        amountAdapter.toJson(writer, value_.amount)
        writer.name("drawId")
        stringAdapter.toJson(writer, value_.drawId)
        writer.name("drawType")
        stringAdapter.toJson(writer, value_.drawType)
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value_.unsafeGameName)
        writer.name("prizes")
        prizesAdapter.toJson(writer, value_.prizes)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of "GeneratedJsonAdapter(WinningResponse)": 21 + 15 + 1.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("WinningResponse").append(')')
        return sb.toString()
    }
}
