/*
 * Converts a RulesResponse to and from a JSON object with 38 fixed keys, one for each property
 * passed to the RulesResponse constructor. The constructor asks the given Moshi instance for one
 * adapter per value type, and the Int and List<BigDecimal> adapters are each shared by several
 * keys. toJson writes every key in the same order as the options table. fromJson accepts keys in
 * any order, matches each one to that table by index, fills one local per key, skips unknown keys
 * and builds the object only after the closing brace. Seven scalar keys and betTypes are required;
 * every other key may be absent or null.
 */
package cz.garrimex.loterie.rules.api.response

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no mutable state beyond the adapters resolved once at construction, and fromJson keeps its
 * progress in locals, so one instance can serve every RulesResponse read or written through this
 * Moshi instance.
 */
class RulesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RulesResponse>() {
    /**
     * A key's position in this list is the index selectName returns, and the when branches 0 to 37
     * in fromJson depend on it. A key may only be added or moved together with its branch; for
     * example "maxDuration" sits at index 6 and lands in branch 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "basePrice",
            "minBoards",
            "maxBoards",
            "quickPickAvailable",
            "durations",
            "maxDuration",
            "primarySelectionsLowNumber",
            "primarySelectionsHighNumber",
            "secondarySelectionsLowNumber",
            "secondarySelectionsHighNumber",
            "tertiarySelectionsLowNumber",
            "tertiarySelectionsHighNumber",
            "selections626LowNumber",
            "selections626HighNumber",
            "selectionsLowHighLowNumber",
            "selectionsLowHighHighNumber",
            "selectionsEvenOddLowNumber",
            "selectionsEvenOddHighNumber",
            "minSelectionsLowHigh",
            "maxSelectionsLowHigh",
            "minSelectionsNumber",
            "maxSelectionsNumber",
            "selectionsNumberLowNumber",
            "selectionsNumberHighNumber",
            "minSelectionsSymbol",
            "maxSelectionsSymbol",
            "selectionsSymbolLowNumber",
            "selectionsSymbolHighNumber",
            "minSelectionsColor",
            "maxSelectionsColor",
            "selectionsColorLowNumber",
            "selectionsColorHighNumber",
            "stakes",
            "drawNames",
            "multipliers",
            "betTypes",
            "divisions")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Moshi has no built-in adapter for BigDecimal, so the Moshi instance must have one
     * registered, or this lookup throws and the adapter cannot be built.
     */
    private val basePriceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "basePrice")

    /**
     * Shared by minBoards, maxBoards and maxDuration; the "minBoards" argument is only the field
     * name Moshi reports if it cannot build the adapter. Int::class.java is the primitive int,
     * whose Moshi adapter does not accept a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minBoards")

    /**
     * Primitive boolean adapter for the required quickPickAvailable key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "quickPickAvailable")

    /**
     * Type arguments must be object types, so the element type is the boxed Integer from
     * javaObjectType, not the primitive int.
     */
    private val durationsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "durations")

    /**
     * With the boxed Integer class, Moshi returns an adapter that reads a JSON null as Kotlin null
     * and writes null through nullValue(). That is why all 26 optional Int keys, indices 7 to 32,
     * share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "primarySelectionsLowNumber")

    /**
     * Serves both stakes and multipliers, which have the same List<BigDecimal> shape.
     */
    private val stakesAdapter: JsonAdapter<List<BigDecimal>> = moshi.adapter(Types.newParameterizedType(List::class.java, BigDecimal::class.java), emptySet(), "stakes")

    private val drawNamesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "drawNames")

    /**
     * The element adapters for BetTypeResponse and DivisionResponse also come from this Moshi
     * instance, so the JSON shape of those elements is decided by whatever adapter it holds for
     * them.
     */
    private val betTypesAdapter: JsonAdapter<List<BetTypeResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, BetTypeResponse::class.java), emptySet(), "betTypes")

    private val divisionsAdapter: JsonAdapter<List<DivisionResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, DivisionResponse::class.java), emptySet(), "divisions")

    /**
     * Fixed label for logs and debugging; it never includes field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"RulesResponse"})"

    /**
     * Writes all 38 keys in options order. A null optional value goes out through nullValue(), and
     * the JsonWriter then drops both that value and its pending name unless serializeNulls is
     * enabled, so absent optionals come back out as absent keys.
     */
    override fun toJson(writer: JsonWriter, value_: RulesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call must be followed by exactly one value before the next name, or the
        // JsonWriter throws IllegalStateException; each pair below writes one value after its
        // name.
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("basePrice")
        basePriceAdapter.toJson(writer, value_.basePrice)
        writer.name("minBoards")
        intAdapter.toJson(writer, value_.minBoards)
        writer.name("maxBoards")
        intAdapter.toJson(writer, value_.maxBoards)
        writer.name("quickPickAvailable")
        booleanAdapter.toJson(writer, value_.quickPickAvailable)
        writer.name("durations")
        durationsAdapter.toJson(writer, value_.durations)
        writer.name("maxDuration")
        intAdapter.toJson(writer, value_.maxDuration)
        writer.name("primarySelectionsLowNumber")
        nullableIntAdapter.toJson(writer, value_.primarySelectionsLowNumber)
        writer.name("primarySelectionsHighNumber")
        nullableIntAdapter.toJson(writer, value_.primarySelectionsHighNumber)
        writer.name("secondarySelectionsLowNumber")
        nullableIntAdapter.toJson(writer, value_.secondarySelectionsLowNumber)
        writer.name("secondarySelectionsHighNumber")
        nullableIntAdapter.toJson(writer, value_.secondarySelectionsHighNumber)
        writer.name("tertiarySelectionsLowNumber")
        nullableIntAdapter.toJson(writer, value_.tertiarySelectionsLowNumber)
        writer.name("tertiarySelectionsHighNumber")
        nullableIntAdapter.toJson(writer, value_.tertiarySelectionsHighNumber)
        writer.name("selections626LowNumber")
        nullableIntAdapter.toJson(writer, value_.selections626LowNumber)
        writer.name("selections626HighNumber")
        nullableIntAdapter.toJson(writer, value_.selections626HighNumber)
        writer.name("selectionsLowHighLowNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsLowHighLowNumber)
        writer.name("selectionsLowHighHighNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsLowHighHighNumber)
        writer.name("selectionsEvenOddLowNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsEvenOddLowNumber)
        writer.name("selectionsEvenOddHighNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsEvenOddHighNumber)
        writer.name("minSelectionsLowHigh")
        nullableIntAdapter.toJson(writer, value_.minSelectionsLowHigh)
        writer.name("maxSelectionsLowHigh")
        nullableIntAdapter.toJson(writer, value_.maxSelectionsLowHigh)
        writer.name("minSelectionsNumber")
        nullableIntAdapter.toJson(writer, value_.minSelectionsNumber)
        writer.name("maxSelectionsNumber")
        nullableIntAdapter.toJson(writer, value_.maxSelectionsNumber)
        writer.name("selectionsNumberLowNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsNumberLowNumber)
        writer.name("selectionsNumberHighNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsNumberHighNumber)
        writer.name("minSelectionsSymbol")
        nullableIntAdapter.toJson(writer, value_.minSelectionsSymbol)
        writer.name("maxSelectionsSymbol")
        nullableIntAdapter.toJson(writer, value_.maxSelectionsSymbol)
        writer.name("selectionsSymbolLowNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsSymbolLowNumber)
        writer.name("selectionsSymbolHighNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsSymbolHighNumber)
        writer.name("minSelectionsColor")
        nullableIntAdapter.toJson(writer, value_.minSelectionsColor)
        writer.name("maxSelectionsColor")
        nullableIntAdapter.toJson(writer, value_.maxSelectionsColor)
        writer.name("selectionsColorLowNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsColorLowNumber)
        writer.name("selectionsColorHighNumber")
        nullableIntAdapter.toJson(writer, value_.selectionsColorHighNumber)
        writer.name("stakes")
        stakesAdapter.toJson(writer, value_.stakes)
        writer.name("drawNames")
        drawNamesAdapter.toJson(writer, value_.drawNames)
        writer.name("multipliers")
        // multipliers reuses stakesAdapter; if either field's type changes, it needs its own
        // adapter both here and in fromJson.
        stakesAdapter.toJson(writer, value_.multipliers)
        writer.name("betTypes")
        betTypesAdapter.toJson(writer, value_.betTypes)
        writer.name("divisions")
        divisionsAdapter.toJson(writer, value_.divisions)
        // Closes the object opened by beginObject above; the two calls must stay paired.
        writer.endObject()
    }

    /**
     * Consumes exactly one JSON object from the reader. Values land in nullable locals as their
     * keys appear, so key order is free and a repeated key keeps its last value. Required values
     * are checked only after endObject, so the whole object is read before a missing one is
     * reported.
     */
    override fun fromJson(reader: JsonReader): RulesResponse {
        // A null local means the key has not been seen, which the required checks after the loop
        // rely on.
        var name: String? = null
        var basePrice: BigDecimal? = null
        var minBoards: Int? = null
        var maxBoards: Int? = null
        var quickPickAvailable: Boolean? = null
        var durations: List<Int>? = null
        var maxDuration: Int? = null
        var primarySelectionsLowNumber: Int? = null
        var primarySelectionsHighNumber: Int? = null
        var secondarySelectionsLowNumber: Int? = null
        var secondarySelectionsHighNumber: Int? = null
        var tertiarySelectionsLowNumber: Int? = null
        var tertiarySelectionsHighNumber: Int? = null
        var selections626LowNumber: Int? = null
        var selections626HighNumber: Int? = null
        var selectionsLowHighLowNumber: Int? = null
        var selectionsLowHighHighNumber: Int? = null
        var selectionsEvenOddLowNumber: Int? = null
        var selectionsEvenOddHighNumber: Int? = null
        var minSelectionsLowHigh: Int? = null
        var maxSelectionsLowHigh: Int? = null
        var minSelectionsNumber: Int? = null
        var maxSelectionsNumber: Int? = null
        var selectionsNumberLowNumber: Int? = null
        var selectionsNumberHighNumber: Int? = null
        var minSelectionsSymbol: Int? = null
        var maxSelectionsSymbol: Int? = null
        var selectionsSymbolLowNumber: Int? = null
        var selectionsSymbolHighNumber: Int? = null
        var minSelectionsColor: Int? = null
        var maxSelectionsColor: Int? = null
        var selectionsColorLowNumber: Int? = null
        var selectionsColorHighNumber: Int? = null
        var stakes: List<BigDecimal>? = null
        var drawNames: List<String>? = null
        var multipliers: List<BigDecimal>? = null
        var betTypes: List<BetTypeResponse>? = null
        var divisions: List<DivisionResponse>? = null
        // Throws a JsonDataException if the next token is not the start of an object, for example
        // a JSON array or a bare null.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // list; for example "foo" gives -1.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails here with a JsonDataException naming the
                // key and the reader path, instead of leaving the local null.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> basePrice = basePriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePrice",
                        "basePrice", reader)
                2 -> minBoards = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minBoards", "minBoards",
                        reader)
                3 -> maxBoards = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxBoards", "maxBoards",
                        reader)
                // quickPickAvailable accepts only a JSON boolean; a string such as "true" is
                // rejected by the boolean adapter.
                4 -> quickPickAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quickPickAvailable", "quickPickAvailable", reader)
                5 -> durations = durationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durations",
                        "durations", reader)
                6 -> maxDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDuration", "maxDuration",
                        reader)
                // Optional keys take whatever the nullable adapter returns, so a JSON null and an
                // absent key both leave the local null; these branches never throw on null.
                7 -> primarySelectionsLowNumber = nullableIntAdapter.fromJson(reader)
                8 -> primarySelectionsHighNumber = nullableIntAdapter.fromJson(reader)
                9 -> secondarySelectionsLowNumber = nullableIntAdapter.fromJson(reader)
                10 -> secondarySelectionsHighNumber = nullableIntAdapter.fromJson(reader)
                11 -> tertiarySelectionsLowNumber = nullableIntAdapter.fromJson(reader)
                12 -> tertiarySelectionsHighNumber = nullableIntAdapter.fromJson(reader)
                13 -> selections626LowNumber = nullableIntAdapter.fromJson(reader)
                14 -> selections626HighNumber = nullableIntAdapter.fromJson(reader)
                15 -> selectionsLowHighLowNumber = nullableIntAdapter.fromJson(reader)
                16 -> selectionsLowHighHighNumber = nullableIntAdapter.fromJson(reader)
                17 -> selectionsEvenOddLowNumber = nullableIntAdapter.fromJson(reader)
                18 -> selectionsEvenOddHighNumber = nullableIntAdapter.fromJson(reader)
                19 -> minSelectionsLowHigh = nullableIntAdapter.fromJson(reader)
                20 -> maxSelectionsLowHigh = nullableIntAdapter.fromJson(reader)
                21 -> minSelectionsNumber = nullableIntAdapter.fromJson(reader)
                22 -> maxSelectionsNumber = nullableIntAdapter.fromJson(reader)
                23 -> selectionsNumberLowNumber = nullableIntAdapter.fromJson(reader)
                24 -> selectionsNumberHighNumber = nullableIntAdapter.fromJson(reader)
                25 -> minSelectionsSymbol = nullableIntAdapter.fromJson(reader)
                26 -> maxSelectionsSymbol = nullableIntAdapter.fromJson(reader)
                27 -> selectionsSymbolLowNumber = nullableIntAdapter.fromJson(reader)
                28 -> selectionsSymbolHighNumber = nullableIntAdapter.fromJson(reader)
                29 -> minSelectionsColor = nullableIntAdapter.fromJson(reader)
                30 -> maxSelectionsColor = nullableIntAdapter.fromJson(reader)
                31 -> selectionsColorLowNumber = nullableIntAdapter.fromJson(reader)
                32 -> selectionsColorHighNumber = nullableIntAdapter.fromJson(reader)
                // stakes, drawNames and multipliers are optional even though they are lists, so
                // they may be null in the result.
                33 -> stakes = stakesAdapter.fromJson(reader)
                34 -> drawNames = drawNamesAdapter.fromJson(reader)
                35 -> multipliers = stakesAdapter.fromJson(reader)
                // betTypes and durations are the only required lists; divisions, on the next
                // branch, is optional.
                36 -> betTypes = betTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betTypes", "betTypes",
                        reader)
                37 -> divisions = divisionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so that the reader stands at the next name.
                    // For {"foo":[1,2],"name":"X"}, the whole array is skipped and the loop
                    // continues with "name".
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the required keys are checked only after this point, against
        // the object as a whole.
        reader.endObject()
        // Required values are checked in argument order, so an object missing both name and
        // betTypes reports name. The optional values pass through as they are, null included.
        return RulesResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                basePrice = basePrice ?: throw Util.missingProperty("basePrice", "basePrice", reader),
                minBoards = minBoards ?: throw Util.missingProperty("minBoards", "minBoards", reader),
                maxBoards = maxBoards ?: throw Util.missingProperty("maxBoards", "maxBoards", reader),
                quickPickAvailable = quickPickAvailable ?: throw Util.missingProperty("quickPickAvailable", "quickPickAvailable",
                        reader),
                durations = durations ?: throw Util.missingProperty("durations", "durations", reader),
                maxDuration = maxDuration ?: throw Util.missingProperty("maxDuration", "maxDuration", reader),
                primarySelectionsLowNumber = primarySelectionsLowNumber,
                primarySelectionsHighNumber = primarySelectionsHighNumber,
                secondarySelectionsLowNumber = secondarySelectionsLowNumber,
                secondarySelectionsHighNumber = secondarySelectionsHighNumber,
                tertiarySelectionsLowNumber = tertiarySelectionsLowNumber,
                tertiarySelectionsHighNumber = tertiarySelectionsHighNumber,
                selections626LowNumber = selections626LowNumber,
                selections626HighNumber = selections626HighNumber,
                selectionsLowHighLowNumber = selectionsLowHighLowNumber,
                selectionsLowHighHighNumber = selectionsLowHighHighNumber,
                selectionsEvenOddLowNumber = selectionsEvenOddLowNumber,
                selectionsEvenOddHighNumber = selectionsEvenOddHighNumber,
                minSelectionsLowHigh = minSelectionsLowHigh,
                maxSelectionsLowHigh = maxSelectionsLowHigh,
                minSelectionsNumber = minSelectionsNumber,
                maxSelectionsNumber = maxSelectionsNumber,
                selectionsNumberLowNumber = selectionsNumberLowNumber,
                selectionsNumberHighNumber = selectionsNumberHighNumber,
                minSelectionsSymbol = minSelectionsSymbol,
                maxSelectionsSymbol = maxSelectionsSymbol,
                selectionsSymbolLowNumber = selectionsSymbolLowNumber,
                selectionsSymbolHighNumber = selectionsSymbolHighNumber,
                minSelectionsColor = minSelectionsColor,
                maxSelectionsColor = maxSelectionsColor,
                selectionsColorLowNumber = selectionsColorLowNumber,
                selectionsColorHighNumber = selectionsColorHighNumber,
                stakes = stakes,
                drawNames = drawNames,
                multipliers = multipliers,
                betTypes = betTypes ?: throw Util.missingProperty("betTypes", "betTypes", reader),
                divisions = divisions
        )
    }
}
