/*
 * Converts GameTipRequest to and from a JSON object, using one child adapter per property taken
 * from the given Moshi at construction. fromJson walks the object's keys, matches them against
 * options by position and fills local variables. It builds the value only after the object ends.
 * toJson writes the two keys in a fixed order.
 */
package cz.garrimex.loterie.wincheck.api.model.request

import app.bets.model.GameKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GameTipRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameTipRequest>() {

    /**
     * The index of each name here is what selectName returns below, so 0 means gameName and 1
     * means tips; reordering this list breaks the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameName",
        "tips")

    private val gameNameAdapter: JsonAdapter<GameKind> =
        moshi.adapter(GameKind::class.java, emptySet(), "gameName")

    private val tipsAdapter: JsonAdapter<List<TipRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TipRequest::class.java),
        emptySet(), "tips")

    /**
     * Keys may arrive in any order, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): GameTipRequest {
        var gameName: GameKind? = null
        var tips: List<TipRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key fails at once with unexpectedNull, before the rest of
                // the object is read.
                0 -> gameName = gameNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName",
                    "gameName", reader)
                1 -> tips = tipsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tips", "tips",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which becomes a missingProperty error here
        // rather than a null field.
        return GameTipRequest(
            gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
            tips = tips ?: throw Util.missingProperty("tips", "tips", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GameTipRequest?) {
        // Null is refused rather than written as JSON null; wrapping the adapter with nullSafe()
        // is what allows nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value_.gameName)
        writer.name("tips")
        tipsAdapter.toJson(writer, value_.tips)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GameTipRequest").append(')')
    }
}
