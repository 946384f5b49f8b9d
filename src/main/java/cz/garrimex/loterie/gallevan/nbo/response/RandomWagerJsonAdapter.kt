/*
 * Converts between a JSON object and a RandomWager with Moshi. Each property type gets one
 * delegate adapter, built once in the constructor, and fromJson and toJson send every field
 * through the delegate for its type. Reading matches names against a fixed options table by index,
 * so the table order and the when branches must stay in step. Writing emits all eighteen
 * properties in one fixed order, whatever order they were read in.
 */
package cz.garrimex.loterie.gallevan.nbo.response

import app.bets.model.DrawSlot
import app.draw.subgame.EvenOddSubGame
import app.draw.subgame.SmallHighSubGame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.lottery.LotteryTag
import java.math.BigDecimal

class RandomWagerJsonAdapter(moshi: Moshi) : JsonAdapter<RandomWager>() {
    /**
     * The position in this list is what selectName returns: columns is 0 and withAddonGame is 17.
     * A new property needs an entry appended here and a branch with the matching index in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("columns", "combinedGame", "duration", "kingsGame", "lottery", "multiwagerName",
            "numbers", "parity", "price", "randomWagerID", "scale", "stake", "title", "text", "wager1", "wager2", "wager3", "withAddonGame")
    /**
     * Shared by columns, duration, numbers and randomWagerID; javaObjectType asks for the boxed
     * Integer rather than the primitive int.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "columns")
    /**
     * Shared by combinedGame, kingsGame and withAddonGame.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "combinedGame")
    private val lotteryTagAdapter: JsonAdapter<LotteryTag> =
        moshi.adapter(LotteryTag::class.java, emptySet(),
            "lottery")
    /**
     * Shared by multiwagerName, title and text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "multiwagerName")
    private val parityAdapter: JsonAdapter<EvenOddSubGame.EvenOddType?> =
        moshi.adapter(EvenOddSubGame.EvenOddType::class.java, emptySet(), "parity")
    /**
     * Shared by price and stake.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "price")
    private val scaleAdapter: JsonAdapter<SmallHighSubGame.SmallHighType?> =
        moshi.adapter(SmallHighSubGame.SmallHighType::class.java, emptySet(), "scale")
    /**
     * Despite its name, this adapter also reads and writes wager2 and wager3, because all three
     * are DrawSlot.
     */
    private val wager1Adapter: JsonAdapter<DrawSlot> = moshi.adapter(DrawSlot::class.java,
        emptySet(), "wager1")

    override fun toString(): String {
        // The capacity of 33 is exactly the result length: 21 characters for the prefix, 11 for
        // the class name and 1 for the parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("RandomWager")
            append(')')
        }
    }

    /**
     * No field is required, so a field missing from the JSON stays null, and an empty object
     * yields a RandomWager with every property null. If a name repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): RandomWager {
        var columns: Int? = null
        var combinedGame: Boolean? = null
        var duration: Int? = null
        var kingsGame: Boolean? = null
        var lottery: LotteryTag? = null
        var multiwagerName: String? = null
        var numbers: Int? = null
        var parity: EvenOddSubGame.EvenOddType? = null
        var price: BigDecimal? = null
        var randomWagerID: Int? = null
        var scale: SmallHighSubGame.SmallHighType? = null
        var stake: BigDecimal? = null
        var title: String? = null
        var text: String? = null
        var wager1: DrawSlot? = null
        var wager2: DrawSlot? = null
        var wager3: DrawSlot? = null
        var withAddonGame: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is consumed together with its value, so the next hasNext and
                    // selectName start at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> columns = integerAdapter.fromJson(reader)
                1 -> combinedGame = booleanAdapter.fromJson(reader)
                2 -> duration = integerAdapter.fromJson(reader)
                3 -> kingsGame = booleanAdapter.fromJson(reader)
                4 -> lottery = lotteryTagAdapter.fromJson(reader)
                5 -> multiwagerName = stringAdapter.fromJson(reader)
                6 -> numbers = integerAdapter.fromJson(reader)
                7 -> parity = parityAdapter.fromJson(reader)
                8 -> price = bigDecimalAdapter.fromJson(reader)
                9 -> randomWagerID = integerAdapter.fromJson(reader)
                10 -> scale = scaleAdapter.fromJson(reader)
                11 -> stake = bigDecimalAdapter.fromJson(reader)
                12 -> title = stringAdapter.fromJson(reader)
                13 -> text = stringAdapter.fromJson(reader)
                14 -> wager1 = wager1Adapter.fromJson(reader)
                15 -> wager2 = wager1Adapter.fromJson(reader)
                16 -> wager3 = wager1Adapter.fromJson(reader)
                17 -> withAddonGame = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RandomWager(
            columns = columns,
            combinedGame = combinedGame,
            duration = duration,
            kingsGame = kingsGame,
            lottery = lottery,
            multiwagerName = multiwagerName,
            numbers = numbers,
            parity = parity,
            price = price,
            randomWagerID = randomWagerID,
            scale = scale,
            stake = stake,
            title = title,
            text = text,
            wager1 = wager1,
            wager2 = wager2,
            wager3 = wager3,
            withAddonGame = withAddonGame,
        )
    }

    /**
     * A null value is rejected before any token is written, so the writer is left unchanged;
     * callers that need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RandomWager?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property name is written even when its value is null, and the delegate adapter is
        // handed that null.
        writer.beginObject()
        writer.name("columns").also {
            integerAdapter.toJson(writer, value.columns)
        }
        writer.name("combinedGame").also {
            booleanAdapter.toJson(writer, value.combinedGame)
        }
        writer.name("duration").also {
            integerAdapter.toJson(writer, value.duration)
        }
        writer.name("kingsGame").also {
            booleanAdapter.toJson(writer, value.kingsGame)
        }
        writer.name("lottery").also {
            lotteryTagAdapter.toJson(writer, value.lottery)
        }
        writer.name("multiwagerName").also {
            stringAdapter.toJson(writer, value.multiwagerName)
        }
        writer.name("numbers").also {
            integerAdapter.toJson(writer, value.numbers)
        }
        writer.name("parity").also {
            parityAdapter.toJson(writer, value.parity)
        }
        writer.name("price").also {
            bigDecimalAdapter.toJson(writer, value.price)
        }
        writer.name("randomWagerID").also {
            integerAdapter.toJson(writer, value.randomWagerID)
        }
        writer.name("scale").also {
            scaleAdapter.toJson(writer, value.scale)
        }
        writer.name("stake").also {
            bigDecimalAdapter.toJson(writer, value.stake)
        }
        writer.name("title").also {
            stringAdapter.toJson(writer, value.title)
        }
        writer.name("text").also {
            stringAdapter.toJson(writer, value.text)
        }
        writer.name("wager1").also {
            wager1Adapter.toJson(writer, value.wager1)
        }
        writer.name("wager2").also {
            wager1Adapter.toJson(writer, value.wager2)
        }
        writer.name("wager3").also {
            wager1Adapter.toJson(writer, value.wager3)
        }
        writer.name("withAddonGame").also {
            booleanAdapter.toJson(writer, value.withAddonGame)
        }
        writer.endObject()
    }
}
