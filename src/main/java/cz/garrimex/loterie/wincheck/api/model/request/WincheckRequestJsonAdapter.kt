/*
 * Converts WincheckRequest to and from a JSON object with eight keys, handing each value to a
 * Moshi adapter built in the constructor. fromJson reads keys in any order, skips unknown ones,
 * and clears a bit in a mask for each defaultable key it finds. If all of those keys were found,
 * the primary constructor is called. Otherwise a reflectively found defaults constructor receives
 * the mask so that absent parameters get their default values, and that constructor is cached in
 * constructorRef for later calls.
 */
package cz.garrimex.loterie.wincheck.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.bets.model.DrawSlot as DrawTime
import java.lang.reflect.Constructor
import java.time.LocalDate

class WincheckRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WincheckRequest>() {
    /**
     * The position of each key here is the index selectName returns, so positions 0 to 7 must
     * match the when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
                "serialNumber",
                "duration",
                "firstDrawDate",
                "firstDrawNumber",
                "firstDrawIndex",
                "pattern",
                "betMultiplier",
                "gameTips")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "serialNumber")
    /**
     * Shared by duration and betMultiplier; the boxed Int type keeps both values nullable.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "duration")
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
        emptySet(), "firstDrawDate")
    /**
     * The JSON key is firstDrawNumber, while the property and this adapter's name are
     * firstDrawnNumber.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "firstDrawnNumber")
    private val nullableDrawIndexAdapter: JsonAdapter<DrawTime?> = moshi.adapter(DrawTime::class.java,
        emptySet(), "firstDrawIndex")
    private val nullablePatternAdapter: JsonAdapter<List<DrawTime>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java, DrawTime::class.java), emptySet(),
        "pattern")
    private val nullableGameTipsAdapter: JsonAdapter<List<GameTipRequest>?> =
                moshi.adapter(Types.newParameterizedType(List::class.java, GameTipRequest::class.java), emptySet(),
        "gameTips")

    // Synthetic constructor that fills in default values for absent properties
    @Volatile
    private var constructorRef: Constructor<WincheckRequest>? = null

    /**
     * A null value throws instead of being written as JSON null; every property is passed to its
     * adapter under its key, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: WincheckRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serialNumber")
        stringAdapter.toJson(writer, value.serialNumber)
        writer.name("duration")
        integerAdapter.toJson(writer, value.duration)
        writer.name("firstDrawDate")
        localDateAdapter.toJson(writer, value.firstDrawDate)
        writer.name("firstDrawNumber")
        longAdapter.toJson(writer, value.firstDrawnNumber)
        writer.name("firstDrawIndex")
        nullableDrawIndexAdapter.toJson(writer, value.firstDrawIndex)
        writer.name("pattern")
        nullablePatternAdapter.toJson(writer, value.pattern)
        writer.name("betMultiplier")
        integerAdapter.toJson(writer, value.betMultiplier)
        writer.name("gameTips")
        nullableGameTipsAdapter.toJson(writer, value.gameTips)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): WincheckRequest {
        // All bits start set. Each defaultable key that is found clears its bit, so a bit still
        // set later tells the defaults constructor to use that parameter's default. Bits 1 to 7
        // belong to duration through gameTips.
        var mask0:Int = -1
        reader.beginObject()
        var serialNumber:String? = null
        var duration:Int? = null
        var firstDrawDate:LocalDate? = null
        var firstDrawnNumber:Long? = null
        var firstDrawIndex:DrawTime? = null
        var pattern:List<DrawTime>? = null
        var betMultiplier:Int? = null
        var gameTips:List<GameTipRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    serialNumber = this.stringAdapter.fromJson(reader)
                }
                1 -> {
                    duration = this.integerAdapter.fromJson(reader)
                    // -3 is ~2, which clears bit 1; the branches below clear bits 2 to 7 with -5,
                    // -9, -17, -33, -65 and -129.
                    mask0 = mask0.and(-3)
                }
                2 -> {
                    firstDrawDate = this.localDateAdapter.fromJson(reader)
                    mask0 = mask0.and(-5)
                }
                3 -> {
                    firstDrawnNumber = this.longAdapter.fromJson(reader)
                    mask0 = mask0.and(-9)
                }
                4 -> {
                    firstDrawIndex = this.nullableDrawIndexAdapter.fromJson(reader)
                    mask0 = mask0.and(-17)
                }
                5 -> {
                    pattern = this.nullablePatternAdapter.fromJson(reader)
                    mask0 = mask0.and(-33)
                }
                6 -> {
                    betMultiplier = this.integerAdapter.fromJson(reader)
                    mask0 = mask0.and(-65)
                }
                7 -> {
                    gameTips = this.nullableGameTipsAdapter.fromJson(reader)
                    mask0 = mask0.and(-129)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {

                }
            }
        }

        reader.endObject()
        // Every property that has a default value was read
        if (mask0 == -255) {
            return WincheckRequest(
                serialNumber,
                duration,
                firstDrawDate,
                firstDrawnNumber,
                firstDrawIndex,
                pattern,
                betMultiplier,
                gameTips
            )
        }
        // The signature is the eight parameters followed by an int mask and Moshi's
        // DEFAULT_CONSTRUCTOR_MARKER type. The first call that reaches this line looks the
        // constructor up, and later calls reuse it from constructorRef.
        val localConstructor:Constructor<WincheckRequest> = constructorRef ?: WincheckRequest::class.java.getDeclaredConstructor(String::class.java,
                java.lang.Integer::class.java, LocalDate::class.java, java.lang.Long::class.java, DrawTime::class.java,
                List::class.java, java.lang.Integer::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
            // The mask follows the eight values, and null fills the marker slot.
            return localConstructor.newInstance(serialNumber,
                    duration, firstDrawDate, firstDrawnNumber, firstDrawIndex,
                    pattern, betMultiplier, gameTips, mask0, null)
    }

    override fun toString(): String {
        // Capacity 37 is the exact length of GeneratedJsonAdapter(WincheckRequest): 21 + 15 + 1.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("WincheckRequest").append(')').toString()
    }
}
