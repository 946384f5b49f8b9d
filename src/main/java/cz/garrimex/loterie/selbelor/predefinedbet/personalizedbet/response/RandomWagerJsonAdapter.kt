/*
 * Converts RandomWager to and from a JSON object for Moshi. The constructor resolves one delegate
 * adapter per distinct property type, and properties of the same type share it. fromJson streams
 * the object's name/value pairs, maps each name to an index in options, and collects values into
 * locals. It builds the RandomWager only after the closing brace. toJson writes every key in a
 * fixed order, and lottery is the only property whose absence or null fails a read.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.personalizedbet.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import cz.garrimex.loterie.lottery.LotteryTag

import java.math.BigDecimal

import wagers.Wager

import betoptions.Parity
import betoptions.Scale

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantSamConstructor", "SyntheticAccessor")
public class RandomWagerJsonAdapter(moshi: Moshi) : JsonAdapter<RandomWager>() {
    /**
     * The index of each name here must match its branch in fromJson. For example, "price" is index
     * 8 and lands in price, so a new key has to be appended together with a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("columns", "combinedGame",
            "duration", "kingsGame", "lottery", "multiwagerName", "numbers", "parity", "price",
            "randomWagerID", "scale", "stake", "title", "wager1", "wager2", "wager3",
            "withAddonGame")

    /**
     * javaObjectType requests the boxed Integer adapter, which reads JSON null as null where a
     * primitive int adapter would fail. It is shared by columns, duration, numbers and
     * randomWagerID.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "columns")

    /**
     * Shared by combinedGame, kingsGame and withAddonGame, and boxed for the same null handling as
     * intAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "combinedGame")

    /**
     * The declared type is non-null, but fromJson on this delegate can still return null, which is
     * why the lottery branch checks it.
     */
    private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(LotteryTag::class.java,
            emptySet(), "lottery")

    /**
     * Shared by multiwagerName and title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "multiwagerName")

    private val parityAdapter: JsonAdapter<Parity?> = moshi.adapter(Parity::class.java, emptySet(),
            "parity")

    /**
     * Shared by price and stake.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    private val scaleAdapter: JsonAdapter<Scale?> = moshi.adapter(Scale::class.java, emptySet(),
            "scale")

    /**
     * Shared by wager1, wager2 and wager3.
     */
    private val wagerAdapter: JsonAdapter<Wager?> = moshi.adapter(Wager::class.java, emptySet(),
            "wager1")

    /**
     * Every local starts as null, so a key absent from the input leaves its property null. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): RandomWager {
        var columns: Int? = null
        var combinedGame: Boolean? = null
        var duration: Int? = null
        var kingsGame: Boolean? = null
        var lottery: LotteryTag? = null
        var multiwagerName: String? = null
        var numbers: Int? = null
        var parity: Parity? = null
        var price: BigDecimal? = null
        var randomWagerID: Int? = null
        var scale: Scale? = null
        var stake: BigDecimal? = null
        var title: String? = null
        var wager1: Wager? = null
        var wager2: Wager? = null
        var wager3: Wager? = null
        var withAddonGame: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name not listed there.
            when (reader.selectName(this.options)) {
                0 -> columns = this.intAdapter.fromJson(reader)
                1 -> combinedGame = this.booleanAdapter.fromJson(reader)
                2 -> duration = this.intAdapter.fromJson(reader)
                3 -> kingsGame = this.booleanAdapter.fromJson(reader)
                // An explicit JSON null for lottery throws here, while every other property
                // accepts null.
                4 -> lottery = this.lotteryTagAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lottery", "lottery", reader)
                5 -> multiwagerName = this.stringAdapter.fromJson(reader)
                6 -> numbers = this.intAdapter.fromJson(reader)
                7 -> parity = this.parityAdapter.fromJson(reader)
                8 -> price = this.bigDecimalAdapter.fromJson(reader)
                9 -> randomWagerID = this.intAdapter.fromJson(reader)
                10 -> scale = this.scaleAdapter.fromJson(reader)
                11 -> stake = this.bigDecimalAdapter.fromJson(reader)
                12 -> title = this.stringAdapter.fromJson(reader)
                13 -> wager1 = this.wagerAdapter.fromJson(reader)
                14 -> wager2 = this.wagerAdapter.fromJson(reader)
                15 -> wager3 = this.wagerAdapter.fromJson(reader)
                16 -> withAddonGame = this.booleanAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value are skipped so the reader stays aligned on
                    // the next pair. In {"foo":[1,2],"lottery":…}, for example, the entire array
                    // is consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RandomWager(
                columns = columns,
                combinedGame = combinedGame,
                duration = duration,
                kingsGame = kingsGame,
                lottery = lottery ?: throw Util.missingProperty("lottery", "lottery", reader),
                multiwagerName = multiwagerName,
                numbers = numbers,
                parity = parity,
                price = price,
                randomWagerID = randomWagerID,
                scale = scale,
                stake = stake,
                title = title,
                wager1 = wager1,
                wager2 = wager2,
                wager3 = wager3,
                withAddonGame = withAddonGame
        )
    }

    /**
     * A null RandomWager is rejected outright; callers that need null support must wrap this
     * adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: RandomWager?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, but fromJson does not depend on key
        // order.
        writer.name("columns")
        this.intAdapter.toJson(writer, value.columns)
        writer.name("combinedGame")
        this.booleanAdapter.toJson(writer, value.combinedGame)
        writer.name("duration")
        this.intAdapter.toJson(writer, value.duration)
        writer.name("kingsGame")
        this.booleanAdapter.toJson(writer, value.kingsGame)
        writer.name("lottery")
        this.lotteryTagAdapter.toJson(writer, value.lottery)
        writer.name("multiwagerName")
        this.stringAdapter.toJson(writer, value.multiwagerName)
        writer.name("numbers")
        this.intAdapter.toJson(writer, value.numbers)
        writer.name("parity")
        this.parityAdapter.toJson(writer, value.parity)
        writer.name("price")
        this.bigDecimalAdapter.toJson(writer, value.price)
        writer.name("randomWagerID")
        this.intAdapter.toJson(writer, value.randomWagerID)
        writer.name("scale")
        this.scaleAdapter.toJson(writer, value.scale)
        writer.name("stake")
        this.bigDecimalAdapter.toJson(writer, value.stake)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("wager1")
        this.wagerAdapter.toJson(writer, value.wager1)
        writer.name("wager2")
        this.wagerAdapter.toJson(writer, value.wager2)
        writer.name("wager3")
        this.wagerAdapter.toJson(writer, value.wager3)
        writer.name("withAddonGame")
        this.booleanAdapter.toJson(writer, value.withAddonGame)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the result: 20 characters for the prefix, 1 for '(',
     * 11 for the class name and 1 for ')'.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RandomWager").append(')')
    }
}
