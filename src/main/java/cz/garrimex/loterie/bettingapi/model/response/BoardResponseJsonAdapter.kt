/*
 * Converts BoardResponse to and from JSON through Moshi child adapters looked up once per adapter
 * instance. fromJson requires primarySelections and quickpick, and for each of the six nullable
 * properties it clears one mask bit when the key is seen, bits 2 to 7 in constructor order. When
 * all six appear it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef, and the mask selects which
 * defaults apply. toJson writes all eight properties under the same names that are read.
 */
package cz.garrimex.loterie.bettingapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import cz.garrimex.loterie.ticket.board.BoardType
import java.lang.reflect.Constructor
import java.math.BigDecimal

class BoardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BoardResponse>() {

    /**
     * The position in this list is the index that selectName returns; for entries 2 to 7 it is
     * also the mask bit that gets cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primarySelections",
        "quickpick",
        "betType",
        "secondarySelections",
        "tertiarySelections",
        "systemBetType",
        "stake",
        "addonPlayed",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "primarySelections",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "quickpick",
        )

    private val nullableBoardTypeAdapter: JsonAdapter<BoardType?> =
        moshi.adapter(
            BoardType::class.java,
            emptySet(),
            "betType",
        )

    /**
     * Shared by secondarySelections and tertiarySelections, which have the same JSON shape.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "secondarySelections",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "systemBetType",
        )

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(
            BigDecimal::class.java,
            emptySet(),
            "stake",
        )

    /**
     * Uses the boxed Boolean type, unlike booleanAdapter, so addonPlayed can be read as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "addonPlayed",
        )

    @Volatile
    private var constructorRef: Constructor<BoardResponse>? = null

    override fun fromJson(reader: JsonReader): BoardResponse? {
        reader.beginObject()
        var primarySelections: List<String>? = null
        var quickpick: Boolean? = null
        var betType: BoardType? = null
        var secondarySelections: List<String>? = null
        var tertiarySelections: List<String>? = null
        var systemBetType: String? = null
        var stake: BigDecimal? = null
        var addonPlayed: Boolean? = null
        // Every bit starts set, and a set bit that survives the loop marks a parameter whose
        // default value the constructor should use.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested content
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught after the loop by missingProperty.
                0 -> primarySelections = listOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "primarySelections",
                        "primarySelections",
                        reader,
                    )

                1 -> quickpick = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "quickpick",
                        "quickpick",
                        reader,
                    )

                2 -> {
                    betType = nullableBoardTypeAdapter.fromJson(reader)
                    // -5 is ~4, which clears bit 2, the betType position. The bit is cleared even
                    // when the value read is null, because an explicit null counts as present.
                    mask = mask and -5
                }

                3 -> {
                    secondarySelections = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -9
                }

                4 -> {
                    tertiarySelections = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -17
                }

                5 -> {
                    systemBetType = nullableStringAdapter.fromJson(reader)
                    mask = mask and -33
                }

                6 -> {
                    stake = nullableBigDecimalAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    addonPlayed = nullableBooleanAdapter.fromJson(reader)
                    // -129 clears bit 7 for addonPlayed, and the six clears together remove 4 + 8
                    // + 16 + 32 + 64 + 128 = 252.
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used
        if (mask == -253) {
            return BoardResponse(
                primarySelections = primarySelections ?: throw missingProperty(
                    "primarySelections",
                    "primarySelections",
                    reader,
                ),
                quickpick = quickpick ?: throw missingProperty("quickpick", "quickpick", reader),
                betType = betType,
                secondarySelections = secondarySelections,
                tertiarySelections = tertiarySelections,
                systemBetType = systemBetType,
                stake = stake,
                addonPlayed = addonPlayed,
            )
        } else {
            // For example, JSON with only primarySelections, quickpick and stake ends with mask =
            // -1 & -65 = -65, leaving bits 2 to 5 and 7 set, so those five parameters take their
            // defaults. The lookup's types must match BoardResponse's defaults constructor, with
            // List erased to java.util.List, quickpick as a primitive boolean, then the int mask
            // and the marker.
            val localConstructor = constructorRef
                ?: BoardResponse::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Boolean::class.javaPrimitiveType,
                    BoardType::class.java,
                    MutableList::class.java,
                    MutableList::class.java,
                    String::class.java,
                    BigDecimal::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Arguments follow the lookup's order: the eight properties, then the mask, then null
            // for the marker. Missing required values throw missingProperty before the reflective
            // call.
            return localConstructor.newInstance(
                primarySelections
                    ?: throw missingProperty("primarySelections", "primarySelections", reader),
                quickpick ?: throw missingProperty("quickpick", "quickpick", reader),
                betType,
                secondarySelections,
                tertiarySelections,
                systemBetType,
                stake,
                addonPlayed,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BoardResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All eight names are written in a fixed order, and whether null values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("primarySelections")
        listOfStringAdapter.toJson(writer, value.primarySelections)
        writer.name("quickpick")
        booleanAdapter.toJson(writer, value.quickpick)
        writer.name("betType")
        nullableBoardTypeAdapter.toJson(writer, value.betType)
        writer.name("secondarySelections")
        nullableListOfStringAdapter.toJson(writer, value.secondarySelections)
        writer.name("tertiarySelections")
        nullableListOfStringAdapter.toJson(writer, value.tertiarySelections)
        writer.name("systemBetType")
        nullableStringAdapter.toJson(writer, value.systemBetType)
        writer.name("stake")
        nullableBigDecimalAdapter.toJson(writer, value.stake)
        writer.name("addonPlayed")
        nullableBooleanAdapter.toJson(writer, value.addonPlayed)
        writer.endObject()
    }

    /**
     * This label identifies the adapter when it is printed, for example in Moshi error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BoardResponse" + ')'
    }
}
