/*
 * Converts WagerRequest to and from JSON with Moshi, handing each property to a child adapter
 * looked up once from the Moshi instance when the adapter is constructed. fromJson reads keys in
 * any order into locals and records in a bit mask which of multiplier, drawNames and type were
 * seen. It then builds the object either through the primary constructor or through a reflective
 * defaults constructor cached in constructorRef. toJson writes all eight properties in a fixed
 * order, and the JSON key addonWagers maps to the property addonWagerRequests.
 */
package cz.garrimex.loterie.bettingapi.model.request.wager

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import app.product.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class WagerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<WagerRequest>() {

    /**
     * The position in this list is the index that selectName returns and that the when branches in
     * fromJson match; positions 5 to 7 are also the mask bit numbers, so reordering entries breaks
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addonWagers",
        "boards",
        "duration",
        "gameName",
        "price",
        "multiplier",
        "drawNames",
        "type",
    )
    /**
     * The trailing string in each moshi.adapter call only labels errors raised while that child
     * adapter is being created.
     */
    private val nullableListOfAddonWagerRequestAdapter:
            JsonAdapter<List<AddonWagerRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AddonWagerRequest::class.java,
            ),
            emptySet(),
            "addonWagerRequests",
        )

    private val nullableListOfBoardRequestAdapter: JsonAdapter<List<BoardRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BoardRequest::class.java),
            emptySet(),
            "boards",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "duration")

    private val gameKindAdapter: JsonAdapter<GameKind> =
        moshi.adapter(GameKind::class.java, emptySet(), "gameName")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "price")

    /**
     * Looked up with the boxed Integer type rather than primitive int, so a JSON null reads as a
     * null multiplier.
     */
    private val nullableMultiplierAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "multiplier",
        )

    private val nullableListOfDrawNamesAdapter: JsonAdapter<List<DrawSlot>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawSlot::class.java),
            emptySet(),
            "drawNames")

    private val wagerTypeAdapter: JsonAdapter<ProductType> =
        moshi.adapter(
            ProductType::class.java,
            emptySet(),
            "type",
        )

    @Volatile
    private var constructorRef: Constructor<WagerRequest>? = null

    override fun fromJson(reader: JsonReader): WagerRequest? {
        reader.beginObject()
        var addonWagers: List<AddonWagerRequest>? = null
        var boards: List<BoardRequest>? = null
        var lotteryGameName: GameKind? = null
        var dura: Int? = null
        var betPrice: Long? = null
        var multiplierNumber: Int? = null
        var dra: List<DrawSlot>? = null
        var wagerType: ProductType? = null
        // Starts with every bit set, and a bit is cleared when the matching constructor parameter
        // is read; any bit still set later tells the defaults constructor to use that parameter's
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, including nested
                    // objects or arrays, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> addonWagers = nullableListOfAddonWagerRequestAdapter.fromJson(reader)

                1 -> boards = nullableListOfBoardRequestAdapter.fromJson(reader)

                // An explicit null for this required field fails here with unexpectedNull, while a
                // key that never appears is reported after the loop by missingProperty.
                2 -> dura = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("duration", "duration", reader)

                3 -> lotteryGameName = gameKindAdapter.fromJson(reader)
                    ?: throw unexpectedNull("gameName", "gameName", reader)

                4 -> betPrice = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)

                5 -> {
                    multiplierNumber = nullableMultiplierAdapter.fromJson(reader)
                    // -33 is ~32, which clears bit 5, the multiplier position; a repeated key
                    // overwrites the value and clears the same bit again.
                    mask = mask and -33
                }

                6 -> {
                    dra = nullableListOfDrawNamesAdapter.fromJson(reader)
                    mask = mask and -65
                }

                7 -> {
                    wagerType = wagerTypeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                    // The bit is cleared only after the null check passes, so a cleared bit 7
                    // guarantees that wagerType is non-null for the cast below.
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // Every property with a default value was present, so the primary constructor can be used
        if (mask == -225) {
            return WagerRequest(
                addonWagerRequests = addonWagers,
                boards = boards,
                duration = dura ?: throw missingProperty("duration", "duration", reader),
                gameName = lotteryGameName ?: throw missingProperty("gameName", "gameName", reader),
                price = betPrice ?: throw missingProperty("price", "price", reader),
                multiplier = multiplierNumber,
                drawNames = dra,
                type = wagerType as ProductType,
            )
        } else {
            // Reached when at least one of multiplier, drawNames or type was absent. For example,
            // JSON with type but no multiplier or drawNames leaves mask = -1 & -129 = -129, so
            // bits 5 and 6 stay set and both take their defaults. The lookup's types must match
            // WagerRequest's defaults constructor exactly, with List erased to java.util.List,
            // then the int mask and the marker.
            val localConstructor = constructorRef
                ?: WagerRequest::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    GameKind::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    MutableList::class.java,
                    ProductType::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { constructorRef = it }
            // Arguments follow the lookup's order: the eight properties, then the mask, then null
            // for the marker. Absent required fields still throw missingProperty before the call.
            return localConstructor.newInstance(
                addonWagers,
                boards,
                dura ?: throw missingProperty("duration", "duration", reader),
                lotteryGameName ?: throw missingProperty("gameName", "gameName", reader),
                betPrice ?: throw missingProperty("price", "price", reader),
                multiplierNumber,
                dra,
                wagerType,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WagerRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in this fixed order, and whether null values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("addonWagers")
        nullableListOfAddonWagerRequestAdapter.toJson(writer, value.addonWagerRequests)
        writer.name("boards")
        nullableListOfBoardRequestAdapter.toJson(writer, value.boards)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("gameName")
        gameKindAdapter.toJson(writer, value.gameName)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.name("multiplier")
        nullableMultiplierAdapter.toJson(writer, value.multiplier)
        writer.name("drawNames")
        nullableListOfDrawNamesAdapter.toJson(writer, value.drawNames)
        writer.name("type")
        wagerTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "WagerRequest" + ')'
    }
}
