/*
 * Reads and writes BoardRequest JSON with Moshi's streaming reader and writer, using one delegate
 * adapter per field type from the Moshi instance. fromJson gathers fields in any order into locals
 * and keeps a bitmask of which defaulted fields appeared. If all of them appeared, it calls the
 * normal constructor. Otherwise it calls Kotlin's defaults constructor through reflection and
 * passes the mask, so absent fields get their declared defaults. On both paths, primarySelections
 * and quickpick fail when they are null or absent.
 */
package cz.garrimex.loterie.bettingapi.model.request.wager

import app.bet.SystemBetType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.ticket.board.BoardType
import java.lang.reflect.Constructor

class BoardRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoardRequest>() {
    /**
     * Each name's position here is the index that selectName returns, so it must line up with the
     * when branches: 0 is primarySelections and 7 is addonPlayed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primarySelections",
        "quickpick",
        "betType",
        "secondarySelections",
        "tertiarySelections",
        "systemBetType",
        "stake",
        "addonPlayed"
    )

    private val primarySelectionsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "primarySelections")

    private val quickpickAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "quickpick")

    private val betTypeAdapter: JsonAdapter<BoardType?> = moshi.adapter(
        BoardType::class.java, emptySet(), "betType")

    /**
     * One nullable list-of-strings adapter is shared by secondarySelections and tertiarySelections
     * because both fields have the same type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "secondarySelections")

    private val systemBetTypeAdapter: JsonAdapter<SystemBetType?> = moshi.adapter(
        SystemBetType::class.java, emptySet(), "systemBetType")

    /**
     * Boxed Long and Boolean types are requested so these optional fields can read JSON null.
     * quickpick uses the primitive Boolean type because it is required.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "stake")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "addonPlayed")

    /**
     * Holds the reflective defaults constructor after the first lookup so later parses reuse it.
     * Volatile makes the stored value visible to other threads that use this adapter.
     */
    @Volatile
    private var constructorCache: Constructor<BoardRequest>? = null

    override fun fromJson(reader: JsonReader): BoardRequest {
        var primarySelections: List<String>? = null
        var quickpick: Boolean? = null
        var betType: BoardType? = null
        var secondarySelections: List<String>? = null
        var tertiarySelections: List<String>? = null
        var systemBetType: SystemBetType? = null
        var stake: Long? = null
        var addonPlayed: Boolean? = null
        // Bit i stands for constructor parameter i. Starting at -1 sets every bit, and reading a
        // defaulted field clears its bit, so a bit still set later means that parameter takes its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primarySelections = primarySelectionsAdapter.fromJson(reader)
                    if (primarySelections == null) {
                        throw Util.unexpectedNull("primarySelections",
                            "primarySelections", reader)
                    }
                }

                1 -> {
                    quickpick = quickpickAdapter.fromJson(reader)
                    if (quickpick == null) {
                        throw Util.unexpectedNull("quickpick", "quickpick",
                            reader)
                    }
                }

                2 -> {
                    betType = betTypeAdapter.fromJson(reader)
                    // The bit is cleared even when the value is an explicit JSON null, so a null
                    // that is present is passed on as null instead of being replaced by the
                    // default.
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    secondarySelections = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    tertiarySelections = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    systemBetType = systemBetTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    stake = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    addonPlayed = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff03 keeps bits 0 and 1 set, since the required fields never clear bits, and has
        // bits 2 to 7 cleared. It matches only when all six defaulted fields were present. For
        // example, JSON with only primarySelections, quickpick and stake leaves mask0 at
        // 0xffffffbf, which does not match, so parsing takes the reflective path.
        if (mask0 == 0xffffff03.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            if (primarySelections == null) {
                throw Util.missingProperty("primarySelections",
                    "primarySelections", reader)
            }
            if (quickpick == null) {
                throw Util.missingProperty("quickpick", "quickpick", reader)
            }
            return BoardRequest(
                primarySelections = primarySelections,
                quickpick = quickpick,
                betType = betType,
                secondarySelections = secondarySelections,
                tertiarySelections = tertiarySelections,
                systemBetType = systemBetType,
                stake = stake,
                addonPlayed = addonPlayed
            )
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<BoardRequest> = this.constructorCache ?:
                BoardRequest::class.java.getDeclaredConstructor(
                            List::class.java,
                            Boolean::class.javaPrimitiveType, BoardType::class.java,
                            List::class.java, List::class.java, SystemBetType::class.java,
                            Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }

        // The arguments must follow the parameter types given to getDeclaredConstructor and end
        // with the mask and a null marker. The required-field checks are repeated inline because
        // this path skips the block above.
        return localConstructor.newInstance(
            primarySelections ?: throw Util.missingProperty("primarySelections", "primarySelections", reader),
            quickpick ?: throw Util.missingProperty("quickpick", "quickpick", reader),
            betType,
            secondarySelections,
            tertiarySelections,
            systemBetType,
            stake,
            addonPlayed,
            mask0,
            /*DefaultConstructorMarker*/null)
    }

    /**
     * All eight names are written in declaration order even when optional values are null. Whether
     * those nulls appear in the output is left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: BoardRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primarySelections")
        primarySelectionsAdapter.toJson(writer, value_.primarySelections)
        writer.name("quickpick")
        quickpickAdapter.toJson(writer, value_.quickpick)
        writer.name("betType")
        betTypeAdapter.toJson(writer, value_.betType)
        writer.name("secondarySelections")
        listOfStringAdapter.toJson(writer, value_.secondarySelections)
        writer.name("tertiarySelections")
        listOfStringAdapter.toJson(writer, value_.tertiarySelections)
        writer.name("systemBetType")
        systemBetTypeAdapter.toJson(writer, value_.systemBetType)
        writer.name("stake")
        longAdapter.toJson(writer, value_.stake)
        writer.name("addonPlayed")
        booleanAdapter.toJson(writer, value_.addonPlayed)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BoardRequest" + ")"
    }
}
