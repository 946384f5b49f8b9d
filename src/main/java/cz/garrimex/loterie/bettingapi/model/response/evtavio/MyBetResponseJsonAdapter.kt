/*
 * Converts between JSON objects and MyBetResponse as a Moshi JsonAdapter. The constructor resolves
 * one delegate adapter per value type from the given Moshi. fromJson walks the object's keys,
 * matches each against options by index, stores the value in a local, and builds the response once
 * the object closes. Required properties are checked twice: a JSON null throws as soon as it is
 * read, and a key that never appeared throws when the response is built. toJson writes all
 * thirteen keys in a fixed order through the same delegates.
 */
package cz.garrimex.loterie.bettingapi.model.response.evtavio

import app.lottery.model.GameStatusFilter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.bets.model.GameKind
import java.time.LocalDateTime
import app.bet.SystemBetType

class MyBetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyBetResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; moving a name without renumbering its branch sends values
     * into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wagerId", "boardCount",
            "firstDrawDate", "firstDrawId", "gameName", "lastDrawDate", "lastDrawId",
            "status", "totalPrice", "totalWinAmount", "syndicateId", "systemBetType",
            "subscriptionId")

    /**
     * Shared by the three required string properties id, firstDrawId and lastDrawId; a null it
     * returns is turned into an error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Uses the boxed Integer type so that boardCount can come back as null, unlike intAdapter
     * below.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "boardCount")

    /**
     * Shared by both draw dates; the given Moshi must be able to supply an adapter for
     * LocalDateTime, or creating this adapter fails.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "firstDrawDate")

    private val gameNameAdapter: JsonAdapter<GameKind> = moshi.adapter(GameKind::class.java,
            emptySet(), "gameName")

    private val statusAdapter: JsonAdapter<GameStatusFilter> =
        moshi.adapter(GameStatusFilter::class.java, emptySet(), "status")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalPrice")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "totalWinAmount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "syndicateId")

    private val systemBetTypeAdapter: JsonAdapter<SystemBetType?> = moshi.adapter(SystemBetType::class.java,
            emptySet(), "systemBetType")

    /**
     * Each local starts as null so that, after the loop, null means the key never appeared; a key
     * given twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MyBetResponse {
        var id: String? = null
        var boardCount: Int? = null
        var firstDrawDate: LocalDateTime? = null
        var firstDrawId: String? = null
        var gameName: GameKind? = null
        var lastDrawDate: LocalDateTime? = null
        var lastDrawId: String? = null
        var status: GameStatusFilter? = null
        var totalPrice: Int? = null
        var totalWinAmount: Long? = null
        var syndicateId: String? = null
        var systemBetType: SystemBetType? = null
        var subscriptionId: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property throws here, naming both the Kotlin property
                // and its JSON key, for example id and wagerId.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "wagerId", reader)
                // Optional values are stored as read, so an explicit JSON null and an absent key
                // both end as null.
                1 -> boardCount = integerAdapter.fromJson(reader)
                2 -> firstDrawDate = localDateTimeAdapter.fromJson(reader)
                3 -> firstDrawId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("firstDrawId", "firstDrawId", reader)
                4 -> gameName = gameNameAdapter.fromJson(reader) ?: throw unexpectedNull("gameName", "gameName", reader)
                5 -> lastDrawDate = localDateTimeAdapter.fromJson(reader)
                6 -> lastDrawId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("lastDrawId", "lastDrawId", reader)
                7 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                8 -> totalPrice = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("totalPrice", "totalPrice", reader)
                9 -> totalWinAmount = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("totalWinAmount", "totalWinAmount", reader)
                10 -> syndicateId = nullableStringAdapter.fromJson(reader)
                11 -> systemBetType = systemBetTypeAdapter.fromJson(reader)
                12 -> subscriptionId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key not in options, so its name and its whole
                    // value, nested or not, are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was never present in the object, so missingProperty
        // is thrown for the first such property in constructor order.
        return MyBetResponse(
                id ?: throw missingProperty("id", "wagerId", reader),
                boardCount,
                firstDrawDate,
                firstDrawId ?: throw missingProperty("firstDrawId", "firstDrawId", reader),
                gameName ?: throw missingProperty("gameName", "gameName", reader),
                lastDrawDate,
                lastDrawId ?: throw missingProperty("lastDrawId", "lastDrawId", reader),
                status ?: throw missingProperty("status", "status", reader),
                totalPrice ?: throw missingProperty("totalPrice", "totalPrice", reader),
                totalWinAmount ?: throw missingProperty("totalWinAmount", "totalWinAmount", reader),
                syndicateId,
                systemBetType,
                subscriptionId
        )
    }

    /**
     * Writes every property, nulls included, in the same order as options; because of the null
     * check, a nullable MyBetResponse must be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MyBetResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wagerId")
        stringAdapter.toJson(writer, value.id)

        writer.name("boardCount")
        integerAdapter.toJson(writer, value.boardCount)

        writer.name("firstDrawDate")
        localDateTimeAdapter.toJson(writer, value.firstDrawDate)

        writer.name("firstDrawId")
        stringAdapter.toJson(writer, value.firstDrawId)

        writer.name("gameName")
        gameNameAdapter.toJson(writer, value.gameName)

        writer.name("lastDrawDate")
        localDateTimeAdapter.toJson(writer, value.lastDrawDate)

        writer.name("lastDrawId")
        stringAdapter.toJson(writer, value.lastDrawId)

        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("totalPrice")
        intAdapter.toJson(writer, value.totalPrice)

        writer.name("totalWinAmount")
        longAdapter.toJson(writer, value.totalWinAmount)

        writer.name("syndicateId")
        // Null optional values go through the nullable delegates; whether their key is then
        // emitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.syndicateId)

        writer.name("systemBetType")
        systemBetTypeAdapter.toJson(writer, value.systemBetType)

        writer.name("subscriptionId")
        nullableStringAdapter.toJson(writer, value.subscriptionId)

        writer.endObject()
    }

    /**
     * 35 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 13 for
     * MyBetResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MyBetResponse").append(')')
    }
}
