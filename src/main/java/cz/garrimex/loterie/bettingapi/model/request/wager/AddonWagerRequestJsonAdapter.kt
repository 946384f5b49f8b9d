/*
 * Converts AddonWagerRequest to and from JSON with Moshi's streaming reader and writer, handing
 * each field's value to a delegate adapter taken from the Moshi instance. fromJson accepts the
 * fields in any order, keeps them in locals, and builds the request only after the whole object is
 * read. toJson always writes the three fields in one fixed order. addonPlayed and boards must be
 * present and non-null, while gameName may be absent or null.
 */
package cz.garrimex.loterie.bettingapi.model.request.wager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.bets.model.GameKind

class AddonWagerRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddonWagerRequest>() {
    /**
     * Each name's position in this list is the index that selectName returns, so it must match the
     * when branches in fromJson: 0 is addonPlayed, 1 is boards and 2 is gameName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("addonPlayed", "boards", "gameName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "addonPlayed")

    private val boardsAdapter: JsonAdapter<List<BoardRequest>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            BoardRequest::class.java), emptySet(), "boards")

    private val gameNameAdapter: JsonAdapter<GameKind?> = moshi.adapter(
        GameKind::class.java, emptySet(), "gameName")

    override fun fromJson(reader: JsonReader): AddonWagerRequest {
        reader.beginObject()

        var addonPlayed: Boolean? = null
        var boards: List<BoardRequest>? = null
        var gameName: GameKind? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, so the name
            // and its value are both skipped and unknown keys do not fail the parse.
            when (reader.selectName(options)) {
                0 -> {
                    addonPlayed = booleanAdapter.fromJson(reader)
                    // A null result for this required field becomes an unexpected-null error
                    // naming the field, which is distinct from the missing-property error raised
                    // after the loop.
                    if (addonPlayed == null) {
                        throw Util.unexpectedNull("addonPlayed", "addonPlayed", reader)
                    }
                }

                1 -> {
                    boards = boardsAdapter.fromJson(reader)
                    if (boards == null) {
                        throw Util.unexpectedNull("boards", "boards", reader)
                    }
                }

                // gameName takes no check, so an explicit null and an absent key both leave it
                // null.
                2 -> gameName = gameNameAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so required fields can only be checked
        // once the whole object has been read.
        if (addonPlayed == null) {
            throw Util.missingProperty("addonPlayed", "addonPlayed", reader)
        }
        if (boards == null) {
            throw Util.missingProperty("boards", "boards", reader)
        }
        return AddonWagerRequest(
            addonPlayed = addonPlayed,
            boards = boards,
            gameName = gameName
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddonWagerRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null gameName is passed to its adapter like any other value rather than being skipped
        // here.
        writer.beginObject()
        writer.name("addonPlayed")
        booleanAdapter.toJson(writer, value_.addonPlayed)
        writer.name("boards")
        boardsAdapter.toJson(writer, value_.boards)
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value_.gameName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AddonWagerRequest" + ")"
    }
}
