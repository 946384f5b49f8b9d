/*
 * Converts RandomBetResponse to and from JSON by Moshi streaming, handing each property's value to
 * an adapter obtained from the Moshi instance at construction. fromJson walks the object once,
 * uses the options table to turn each key into an index, and keeps the values in local variables.
 * Only after the object closes does it check that the eight required properties were seen, and
 * then it builds the result. toJson writes all sixteen keys in the same order as the options
 * table, with lotteryTag under "game", so both directions use the same names.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.randombet.model.response

import jsonutil.JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

import rychla6.Parity
import rychla6.Scale

/**
 * Adapters are looked up once here and reused for every read and write. The Moshi passed in must
 * supply adapters for LotteryTag, Parity, Scale, BigDecimal and RandomWagerResponse, or this
 * constructor throws.
 */
class RandomBetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RandomBetResponse>() {

    /**
     * Index order here is the contract with the when in fromJson: selectName returns a key's
     * position (addonGame 0 through wagers 15) or -1 for any other key. Inserting or reordering a
     * name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addonGame",
        "columnsCount",
        "combinedGame",
        "duration",
        "game",
        "kingsGame",
        "multiwagerName",
        "numbers",
        "parity",
        "price",
        "randomWagerId",
        "scale",
        "stake",
        "title",
        "wagerOrder",
        "wagers"
    )

    /**
     * Shared by addonGame, combinedGame and kingsGame; the trailing string names the property in
     * Moshi's lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "addonGame"
    )

    /**
     * Shared by the three optional integers columnsCount, duration and numbers; the boxed object
     * type lets it carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "columnsCount"
    )

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(
        LotteryTag::class.java, emptySet(), "lotteryTag"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "multiwagerName"
    )

    private val parityAdapter: JsonAdapter<Parity?> = moshi.adapter(
        Parity::class.java, emptySet(), "parity"
    )

    /**
     * price and stake both use BigDecimal adapters but are kept as separate fields whose declared
     * types differ in nullability; only price is checked for null on read.
     */
    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "price"
    )

    /**
     * Shared by randomWagerId and wagerOrder, both required integers that differ only in the names
     * given to their errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "randomWagerId"
    )

    private val scaleAdapter: JsonAdapter<Scale?> = moshi.adapter(
        Scale::class.java, emptySet(), "scale"
    )

    private val stakeAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java, emptySet(), "stake"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for a
     * List<RandomWagerResponse> adapter, which reads each element with that class's own adapter.
     */
    private val wagersAdapter: JsonAdapter<List<RandomWagerResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RandomWagerResponse::class.java
        ), emptySet(), "wagers"
    )

    /**
     * Reads exactly one JSON object, whose properties may come in any order; the reader must be
     * positioned at its opening brace.
     */
    override fun fromJson(reader: JsonReader): RandomBetResponse {
        reader.beginObject()
        // Every local starts null, so after the loop a null means the key was absent or an
        // optional value was null. This lets the checks after the loop tell a missing required
        // property apart.
        var addonGame: Boolean? = null
        var columnsCount: Int? = null
        var combinedGame: Boolean? = null
        var duration: Int? = null
        var lotteryTag: LotteryTag? = null
        var kingsGame: Boolean? = null
        var multiwagerName: String? = null
        var numbers: Int? = null
        var parity: Parity? = null
        var price: BigDecimal? = null
        var randomWagerId: Int? = null
        var scale: Scale? = null
        var stake: BigDecimal? = null
        var title: String? = null
        var wagerOrder: Int? = null
        var wagers: List<RandomWagerResponse>? = null
        // A key that appears twice is read twice, and the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // Example: for {"game": …, "extra": 1}, "game" selects 4 and fills lotteryTag, while
            // "extra" selects -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // Required properties reject a null result at once with
                    // JsonErrors.unexpectedNull. It takes the Kotlin property name first and the
                    // JSON key second, as the lotteryTag branch shows with "game".
                    addonGame = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("addonGame", "addonGame", reader)
                }
                // Optional properties take null straight from the adapter, so an explicit JSON
                // null and a missing key both end as null.
                1 -> columnsCount = nullableIntAdapter.fromJson(reader)
                2 -> {
                    combinedGame = booleanAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull("combinedGame", "combinedGame", reader)
                }
                3 -> duration = nullableIntAdapter.fromJson(reader)
                4 -> {
                    lotteryTag = lotteryTagAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull("lotteryTag", "game", reader)
                }
                5 -> {
                    kingsGame = booleanAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull("kingsGame", "kingsGame", reader)
                }
                6 -> multiwagerName = nullableStringAdapter.fromJson(reader)
                7 -> numbers = nullableIntAdapter.fromJson(reader)
                8 -> parity = parityAdapter.fromJson(reader)
                9 -> {
                    price = priceAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("price", "price", reader)
                }
                10 -> {
                    randomWagerId = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "randomWagerId", "randomWagerId", reader
                    )
                }
                11 -> scale = scaleAdapter.fromJson(reader)
                12 -> stake = stakeAdapter.fromJson(reader)
                13 -> title = titleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("title", "title", reader)
                14 -> wagerOrder = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "wagerOrder", "wagerOrder", reader
                )
                15 -> wagers = wagersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is left just past this object.
        reader.endObject()
        // These eight checks catch required keys that never appeared. Once they pass, each local
        // is smart-cast to non-null for the constructor call below; the optional locals need no
        // check.
        addonGame ?: throw JsonErrors.missingProperty("addonGame", "addonGame", reader)
        combinedGame ?: throw JsonErrors.missingProperty("combinedGame", "combinedGame", reader)
        lotteryTag ?: throw JsonErrors.missingProperty("lotteryTag", "game", reader)
        kingsGame ?: throw JsonErrors.missingProperty("kingsGame", "kingsGame", reader)
        price ?: throw JsonErrors.missingProperty("price", "price", reader)
        randomWagerId ?: throw JsonErrors.missingProperty("randomWagerId", "randomWagerId", reader)
        title ?: throw JsonErrors.missingProperty("title", "title", reader)
        wagerOrder ?: throw JsonErrors.missingProperty("wagerOrder", "wagerOrder", reader)
        // Named arguments make the call independent of parameter order; optional fields that are
        // still null here become null properties.
        return RandomBetResponse(
            addonGame = addonGame,
            combinedGame = combinedGame,
            lotteryTag = lotteryTag,
            kingsGame = kingsGame,
            price = price,
            randomWagerId = randomWagerId,
            title = title,
            wagerOrder = wagerOrder,
            columnsCount = columnsCount,
            duration = duration,
            multiwagerName = multiwagerName,
            numbers = numbers,
            parity = parity,
            scale = scale,
            stake = stake,
            wagers = wagers
        )
    }

    /**
     * Writes all sixteen properties, null optional ones included, passing each through its
     * adapter; how a null is emitted is left to that adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: RandomBetResponse?) {
        if (value_ == null) {
            // Accepts only a non-null response; callers that may hold null must wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addonGame")
        booleanAdapter.toJson(writer, value_.addonGame)
        writer.name("columnsCount")
        nullableIntAdapter.toJson(writer, value_.columnsCount)
        writer.name("combinedGame")
        booleanAdapter.toJson(writer, value_.combinedGame)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.duration)
        // lotteryTag is written under "game", the key that fromJson reads at index 4.
        writer.name("game")
        lotteryTagAdapter.toJson(writer, value_.lotteryTag)
        writer.name("kingsGame")
        booleanAdapter.toJson(writer, value_.kingsGame)
        writer.name("multiwagerName")
        nullableStringAdapter.toJson(writer, value_.multiwagerName)
        writer.name("numbers")
        nullableIntAdapter.toJson(writer, value_.numbers)
        writer.name("parity")
        parityAdapter.toJson(writer, value_.parity)
        writer.name("price")
        priceAdapter.toJson(writer, value_.price)
        writer.name("randomWagerId")
        intAdapter.toJson(writer, value_.randomWagerId)
        writer.name("scale")
        scaleAdapter.toJson(writer, value_.scale)
        writer.name("stake")
        stakeAdapter.toJson(writer, value_.stake)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("wagerOrder")
        intAdapter.toJson(writer, value_.wagerOrder)
        writer.name("wagers")
        wagersAdapter.toJson(writer, value_.wagers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RandomBetResponse)"
    }
}
