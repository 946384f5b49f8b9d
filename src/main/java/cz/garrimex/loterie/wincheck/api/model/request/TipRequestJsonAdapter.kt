/*
 * Converts TipRequest to and from JSON while keeping the Kotlin defaults of its optional
 * parameters. fromJson reads keys in any order into locals and records in mask0 which of the
 * defaulted parameters were present. It then calls the primary constructor if all of them were
 * present. Otherwise it calls the synthetic defaults constructor, which is found by reflection and
 * cached in constructorRef. toJson writes all six keys in a fixed order.
 */
package cz.garrimex.loterie.wincheck.api.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class TipRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TipRequest>() {

    /**
     * Positions 0 to 5 match the when branches in fromJson and the bit order used in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "column",
        "numbers",
        "stakes",
        "playsKing",
        "columnType",
        "numberSpins")

    /**
     * This single Int? adapter is shared by column, columnType and numberSpins, because all three
     * are nullable Int.
     */
    private val columnAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "column")

    private val numbersAdapter: JsonAdapter<List<List<Int>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType)),
        emptySet(), "numbers")

    private val stakesAdapter: JsonAdapter<List<BigDecimal>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BigDecimal::class.java),
        emptySet(), "stakes")

    private val playsKingAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "playsKing")

    @Volatile
    private var constructorRef: Constructor<TipRequest>? = null

    override fun fromJson(reader: JsonReader): TipRequest {
        var column: Int? = null
        var numbers: List<List<Int>>? = null
        var stakes: List<BigDecimal>? = null
        var playsKing: Boolean? = null
        var columnType: Int? = null
        var numberSpins: Int? = null
        // All bits start set, and each optional key seen clears its own bit: column 1, stakes 4,
        // playsKing 8, columnType 16, numberSpins 32. The bit for numbers (value 2) is never
        // cleared because numbers has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so the field
                    // ends up null, the same as its default.
                    column = columnAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                // numbers has no default, so a JSON null here fails immediately instead of falling
                // back.
                1 -> numbers = numbersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
                    "numbers", reader)
                2 -> {
                    stakes = stakesAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    playsKing = playsKingAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    columnType = columnAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    numberSpins = columnAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc2 is -1 with the bits 1, 4, 8, 16 and 32 cleared, so it matches only when all
        // five optional keys appeared. For example, input with only numbers and column gives
        // 0xfffffffe and takes the reflective branch.
        if (mask0 == 0xffffffc2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TipRequest(
                column = column,
                numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
        stakes = stakes,
                playsKing = playsKing,
                columnType = columnType,
                numberSpins = numberSpins
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TipRequest> = this.constructorRef ?:
                TipRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                List::class.java,
                List::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
                }
            // Each bit still set in mask0 tells the constructor to use that parameter's declared
            // default, so the nulls passed for absent keys are ignored.
            return localConstructor.newInstance(
                column,
                numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
        stakes,
                playsKing,
                columnType,
                numberSpins,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TipRequest?) {
        // Null is refused here too; the adapter must be wrapped with nullSafe() to emit a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether such null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("column")
        columnAdapter.toJson(writer, value_.column)
        writer.name("numbers")
        numbersAdapter.toJson(writer, value_.numbers)
        writer.name("stakes")
        stakesAdapter.toJson(writer, value_.stakes)
        writer.name("playsKing")
        playsKingAdapter.toJson(writer, value_.playsKing)
        writer.name("columnType")
        columnAdapter.toJson(writer, value_.columnType)
        writer.name("numberSpins")
        columnAdapter.toJson(writer, value_.numberSpins)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TipRequest").append(')')
    }
}
