/*
 * Reads and writes TemplateRequest as a JSON object with six keys, passing each value to an
 * adapter fetched from Moshi when this adapter is built. fromJson accepts missing or null
 * addonWagers, boards and multiplier. It fails on drawNames, gameName or price if any of them is
 * null when read or still absent after the object closes. toJson calls the writer for all six
 * keys, null or not, in the order of the options table. The wager and board lists are handled
 * entirely by the adapters Moshi returns for AddonWagerRequest and BoardRequest.
 */
package cz.garrimex.loterie.subscriptions.services

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import cz.garrimex.loterie.bettingapi.model.request.wager.AddonWagerRequest
import cz.garrimex.loterie.bettingapi.model.request.wager.BoardRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateRequest>() {
    /**
     * Positions 0 to 5 here, "addonWagers" through "multiplier", are the cases of the when in
     * fromJson, so both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "addonWagers",
            "boards",
            "drawNames",
            "gameName",
            "price",
            "multiplier"
        )

    /**
     * Declared nullable because addonWagers is optional; the list type is built at runtime from
     * List and the element class.
     */
    private val nullableListOfAddonWagerRequestAdapter: JsonAdapter<List<AddonWagerRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AddonWagerRequest::class.java
            ),
            emptySet(),
            "addonWagers"
        )

    private val nullableListOfBoardRequestAdapter: JsonAdapter<List<BoardRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BoardRequest::class.java
            ),
            emptySet(),
            "boards"
        )

    /**
     * Built the same way at runtime but declared non-null, since drawNames is required.
     */
    private val listOfDrawSlotAdapter: JsonAdapter<List<DrawSlot>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DrawSlot::class.java
            ),
            emptySet(),
            "drawNames"
        )

    private val gameKindAdapter: JsonAdapter<GameKind> =
        moshi.adapter(
            GameKind::class.java,
            emptySet(),
            "gameName"
        )

    /**
     * Primitive long, used for the required price.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "price"
        )

    /**
     * The boxed Int makes a JSON null for multiplier read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "multiplier"
        )

    /**
     * 37 is the exact length of the result: 21 for the prefix, 15 for "TemplateRequest" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TemplateRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TemplateRequest {
        var addonWagers: List<AddonWagerRequest>? = null
        var boards: List<BoardRequest>? = null
        var drawNames: List<DrawSlot>? = null
        var gameName: GameKind? = null
        var price: Long? = null
        var multiplier: Int? = null
        reader.beginObject()
        // Example: an object holding only drawNames, gameName and a price of 100 yields
        // addonWagers, boards and multiplier as null and price as 100. Sending "price":null
        // instead fails at the price check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null and an absent key both leave
                    // addonWagers null.
                    addonWagers = nullableListOfAddonWagerRequestAdapter.fromJson(reader)
                }
                1 -> {
                    boards = nullableListOfBoardRequestAdapter.fromJson(reader)
                }
                2 -> {
                    drawNames =
                        listOfDrawSlotAdapter.fromJson(reader)
                    // A JSON null for drawNames fails here, while an empty array passes and gives
                    // an empty list.
                    if (drawNames == null) {
                        throw Util.unexpectedNull(
                            "drawNames",
                            "drawNames",
                            reader
                        )
                    }
                }
                3 -> {
                    gameName = gameKindAdapter.fromJson(reader)
                    if (gameName == null) {
                        throw Util.unexpectedNull(
                            "gameName",
                            "gameName",
                            reader
                        )
                    }
                }
                4 -> {
                    price = longAdapter.fromJson(reader)
                    // This is the same read-time null check as for drawNames and gameName, raised
                    // while the reader still points at the offending value.
                    if (price == null) {
                        throw Util.unexpectedNull(
                            "price",
                            "price",
                            reader
                        )
                    }
                }
                5 -> {
                    multiplier = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Because the object is closed first, a missing required key is reported only after the
        // whole object has been read.
        reader.endObject()
        // At this point a null drawNames, gameName or price can only mean the key never appeared,
        // so each falls through to Util.missingProperty.
        return TemplateRequest(
            addonWagers = addonWagers,
            boards = boards,
            drawNames = drawNames ?: throw Util.missingProperty(
                "drawNames",
                "drawNames",
                reader
            ),
            gameName = gameName ?: throw Util.missingProperty(
                "gameName",
                "gameName",
                reader
            ),
            price = price ?: throw Util.missingProperty(
                "price",
                "price",
                reader
            ),
            multiplier = multiplier
        )
    }

    /**
     * A null TemplateRequest is refused; wrap this adapter with nullSafe() to write JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: TemplateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addonWagers")
        // Null lists and a null multiplier are handed to their nullable adapters, and whether they
        // appear in the output depends on the writer's serializeNulls setting.
        nullableListOfAddonWagerRequestAdapter.toJson(writer, value_.addonWagers)
        writer.name("boards")
        nullableListOfBoardRequestAdapter.toJson(writer, value_.boards)
        writer.name("drawNames")
        listOfDrawSlotAdapter.toJson(writer, value_.drawNames)
        writer.name("gameName")
        gameKindAdapter.toJson(writer, value_.gameName)
        writer.name("price")
        longAdapter.toJson(writer, value_.price)
        writer.name("multiplier")
        nullableIntAdapter.toJson(writer, value_.multiplier)
        writer.endObject()
    }
}
