/*
 * Converts WincheckResponse to and from a JSON object with Moshi, handing each of the five fields
 * to its own adapter obtained from the Moshi instance when the adapter is built. fromJson accepts
 * keys in any order, skips keys it does not know, and requires only the total amount; the other
 * four fields may be absent or null. toJson writes all five keys in one fixed order.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import app.prize.PrizeKind
import app.prize.PrizeStatus

class WincheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WincheckResponse>() {
    /**
     * Each name's position is the index that selectName returns, and the branches in fromJson
     * depend on that order, so reordering the names here would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("totalPrizeAmount", "wagerStatus", "winnings", "gameResults", "nfpName")
    /**
     * The JSON key is totalPrizeAmount, while the property and the error messages use
     * totalPriceAmount.
     */
    private val totalPriceAmountAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "totalPriceAmount")
    private val wagerStatusAdapter: JsonAdapter<PrizeStatus> =
        moshi.adapter(PrizeStatus::class.java, emptySet(), "wagerStatus")
    private val winningsAdapter: JsonAdapter<List<PrizeKind>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PrizeKind::class.java), emptySet(), "winnings")
    private val gameResultsAdapter: JsonAdapter<List<GameResultsResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GameResultsResponse::class.java), emptySet(),
                "gameResults")
    private val nfpNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nfpName")

    override fun fromJson(reader: JsonReader): WincheckResponse {
        reader.beginObject()
        var totalPriceAmount: BigDecimal? = null
        var wagerStatus: PrizeStatus? = null
        var winnings: List<PrizeKind>? = null
        var gameResults: List<GameResultsResponse>? = null
        var nfpName: String? = null
        while (reader.hasNext()) {
            // selectName gives the index of a matched name in options, or -1 for any other name.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown entry is dropped completely; for example, "extra": {"a": 1} is
                    // skipped and reading continues with the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for the amount fails at once, while an explicit null for any
                // other field just leaves that field null; if a key is repeated, its last value
                // wins.
                0 -> {
                    totalPriceAmount = totalPriceAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPriceAmount", "totalPrizeAmount", reader)
                }

                1 -> wagerStatus = wagerStatusAdapter.fromJson(reader)
                2 -> winnings = winningsAdapter.fromJson(reader)
                3 -> gameResults = gameResultsAdapter.fromJson(reader)
                4 -> nfpName = nfpNameAdapter.fromJson(reader)
            }
        }
        // An amount that never appeared fails here with a missing-property error, rather than
        // producing a response without a total.
        reader.endObject()
        return WincheckResponse(
            totalPriceAmount ?: throw Util.missingProperty("totalPriceAmount", "totalPrizeAmount", reader),
            wagerStatus, winnings, gameResults, nfpName)
    }

    override fun toJson(writer: JsonWriter, value_: WincheckResponse?) {
        // Only a null root is rejected here; null fields inside a non-null response are passed to
        // their own adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPrizeAmount")
        totalPriceAmountAdapter.toJson(writer, value_.totalPriceAmount)
        writer.name("wagerStatus")
        wagerStatusAdapter.toJson(writer, value_.wagerStatus)
        writer.name("winnings")
        winningsAdapter.toJson(writer, value_.winnings)
        writer.name("gameResults")
        gameResultsAdapter.toJson(writer, value_.gameResults)
        writer.name("nfpName")
        nfpNameAdapter.toJson(writer, value_.nfpName)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("WincheckResponse")
        append(')')
    }
}
