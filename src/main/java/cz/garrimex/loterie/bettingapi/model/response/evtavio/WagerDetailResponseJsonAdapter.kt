/*
 * Reads and writes WagerDetailResponse JSON through Moshi, using one delegate adapter per value
 * type, each fetched from the Moshi instance when this adapter is built. fromJson walks the object
 * key by key and stores each decoded value in a nullable local. It throws at once when a required
 * key carries an explicit null, and after the closing brace it throws for any required key that
 * never appeared. Unknown keys are skipped, optional keys may be missing, and toJson writes all
 * fourteen keys in a fixed order.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import app.lottery.model.GameStatusFilter
import app.product.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class WagerDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WagerDetailResponse>() {

    /**
     * The index of each name is what selectName returns, and the when branches 0 to 13 in fromJson
     * are tied to this exact order, so inserting or reordering names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addonWagers", "boards", "drawId", "drawIds",
        "drawNames", "drawStartDate", "duration", "gameName", "id", "price", "status",
        "multiplier", "transactionTime", "type"
    )

    /**
     * Declared nullable because addonWagers is optional, so a missing or null key leaves the
     * property null.
     */
    private val addonWagersAdapter: JsonAdapter<List<AddonWagerResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AddonWagerResponse::class.java),
            emptySet(), "addonWagers"
        )

    /**
     * The type is non-null, and fromJson rejects a boards list that is null or missing.
     */
    private val boardsAdapter: JsonAdapter<List<BoardResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BoardResponse::class.java),
            emptySet(), "boards"
        )

    private val drawIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "drawId")

    private val drawIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java)
        ,emptySet(),
        "drawIds"
    )

    private val drawNamesAdapter: JsonAdapter<List<DrawSlot>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DrawSlot::class.java),
        emptySet(),
        "drawNames"
    )

    /**
     * Also reused for transactionTime, so both timestamps are parsed and written the same way.
     * Moshi ships no adapter for java.time types, so one must be registered on the Moshi instance
     * for construction to succeed.
     */
    private val drawStartDateAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(),"drawStartDate" )

    /**
     * Shared by duration and price, both plain Int values, so a change to this adapter affects
     * both keys.
     */
    private val durationAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "duration")

    private val gameNameAdapter: JsonAdapter<GameKind> =
        moshi.adapter(GameKind::class.java, emptySet(), "gameName")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val statusAdapter: JsonAdapter<GameStatusFilter> =
        moshi.adapter(GameStatusFilter::class.java, emptySet(), "status")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null, so multiplier
     * can be null where duration and price cannot.
     */
    private val multiplierAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "multiplier")

    private val typeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(ProductType::class.java, emptySet(), "type")


    /**
     * Every local starts null so that after the loop a null means the key was absent. Required
     * keys are checked twice: once for an explicit null as they are read, and once for absence
     * when the object is built.
     */
    override fun fromJson(reader: JsonReader): WagerDetailResponse? {
        var _addonWagers: List<AddonWagerResponse>? = null
        var _boards: List<BoardResponse>? = null
        var _drawId: String? = null
        var _drawIds: List<String>? = null
        var _drawNames: List<DrawSlot>? = null
        var _drawStartDate: LocalDateTime? = null
        var _duration: Int? = null
        var _gameName: GameKind? = null
        var _id: String? = null
        var _price: Int? = null
        var _status: GameStatusFilter? = null
        var _multiplier: Int? = null
        var _transactionTime: LocalDateTime? = null
        var _type: ProductType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":null}, branch 8 throws unexpectedNull right away. An object with no "id"
            // key instead reaches the constructor call and fails there with missingProperty.
            when (reader.selectName(options)) {
                0 -> _addonWagers = addonWagersAdapter.fromJson(reader)
                1 -> {
                    _boards = boardsAdapter.fromJson(reader)
                    if (_boards == null) {
                        // An empty boards list is accepted; only null is rejected.
                        throw Util.unexpectedNull("boards",
                            "boards", reader)
                    }
                }
                2 -> _drawId = drawIdAdapter.fromJson(reader)
                3 -> _drawIds = drawIdsAdapter.fromJson(reader)
                4 -> _drawNames = drawNamesAdapter.fromJson(reader)
                5 -> {
                    _drawStartDate = drawStartDateAdapter.fromJson(reader)
                    if (_drawStartDate == null) {
                        throw Util.unexpectedNull("drawStartDate",
                            "drawStartDate", reader)
                    }
                }
                6 -> {
                    _duration = durationAdapter.fromJson(reader)
                    if (_duration == null) {
                        throw Util.unexpectedNull("duration",
                            "duration", reader)
                    }
                }
                7 -> {
                    _gameName = gameNameAdapter.fromJson(reader)
                    if (_gameName == null) {
                        throw Util.unexpectedNull("gameName",
                            "gameName", reader)
                    }
                }
                8 -> {
                    _id = idAdapter.fromJson(reader)
                    if (_id == null) {
                        throw Util.unexpectedNull("id",
                            "id", reader)
                    }
                }
                9 -> {
                    _price = durationAdapter.fromJson(reader)
                    if (_price == null) {
                        throw Util.unexpectedNull("price",
                            "price", reader)
                    }
                }
                10 -> {
                    _status = statusAdapter.fromJson(reader)
                    if (_status == null) {
                        throw Util.unexpectedNull("status",
                            "status", reader)
                    }
                }
                // There is no null check because multiplier is optional and its boxed adapter
                // returns null for JSON null.
                11 -> _multiplier = multiplierAdapter.fromJson(reader)
                12 -> {
                    _transactionTime = drawStartDateAdapter.fromJson(reader)
                    if (_transactionTime == null) {
                        throw Util.unexpectedNull("transactionTime",
                            "transactionTime", reader)
                    }
                }
                13 -> {
                    _type = typeAdapter.fromJson(reader)
                    if (_type == null) {
                        throw Util.unexpectedNull("type",
                            "type",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipValue()
                }
            }
        }
        // Required values are checked for absence only here, after the whole object has been read.
        reader.endObject()
        return WagerDetailResponse(
            addonWagers = _addonWagers,
            boards = _boards ?: throw Util.missingProperty("boards", "boards", reader),
            drawId = _drawId,
            drawIds = _drawIds,
            drawNames = _drawNames,
            drawStartDate = _drawStartDate ?: throw Util.missingProperty("drawStartDate",
                "drawStartDate", reader),
            duration = _duration ?: throw Util.missingProperty("duration",
                "duration", reader),
            gameName = _gameName ?: throw Util.missingProperty("gameName",
                "gameName", reader),
            id = _id ?: throw Util.missingProperty("id",
                "id", reader),
            price = _price ?: throw Util.missingProperty("price",
                "price", reader),
            status = _status ?: throw Util.missingProperty("status",
                "status", reader),
            multiplier = _multiplier,
            transactionTime = _transactionTime
                ?: throw Util.missingProperty("transactionTime", "transactionTime", reader),
            type = _type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * The outer value must be non-null; wrap this adapter with nullSafe() for nullable values.
     * Required properties go straight to their adapters, while optional ones may be null and are
     * handled by the nullable delegates.
     */
    override fun toJson(writer: JsonWriter, value: WagerDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addonWagers")
        addonWagersAdapter.toJson(writer, value.addonWagers)
        writer.name("boards")
        boardsAdapter.toJson(writer, value.boards)
        writer.name("drawId")
        drawIdAdapter.toJson(writer, value.drawId)
        writer.name("drawIds")
        drawIdsAdapter.toJson(writer, value.drawIds)
        writer.name("drawNames")
        drawNamesAdapter.toJson(writer, value.drawNames)
        writer.name("drawStartDate")
        drawStartDateAdapter.toJson(writer, value.drawStartDate)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.name("gameName")
        gameNameAdapter.toJson(writer, value.gameName)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("price")
        // price goes through the duration adapter, matching how fromJson reads it.
        durationAdapter.toJson(writer, value.price)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("multiplier")
        multiplierAdapter.toJson(writer, value.multiplier)
        writer.name("transactionTime")
        drawStartDateAdapter.toJson(writer, value.transactionTime)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "WagerDetailResponse" and 1
     * for ")".
     */
    override fun toString(): String = StringBuilder(41).append("GeneratedJsonAdapter(")
        .append("WagerDetailResponse")
        .append(')')
        .toString()
}
