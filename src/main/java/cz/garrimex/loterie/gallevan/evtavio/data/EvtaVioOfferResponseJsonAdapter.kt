/*
 * Converts an offer response between JSON and EvtaVioOfferResponse with Moshi, reading only the
 * banner and randomWagers keys. fromJson walks the object once, matches each key by its position
 * in options and hands the value to that field's adapter. Unknown keys are skipped, so extra
 * fields in the JSON do not break parsing. toJson writes both keys back in a fixed order.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EvtaVioOfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EvtaVioOfferResponse>() {
    /**
     * The position of each name in this list is the index selectName returns, so the when branches
     * below must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner", "randomWagers")
    private val bannerAdapter: JsonAdapter<Banner?> = moshi.adapter(Banner::class.java,
        emptySet(),
        "banner")
    private val randomWagersAdapter: JsonAdapter<List<RandomWager>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RandomWager::class.java),
            emptySet(),
            "randomWagers")

    override fun fromJson(reader: JsonReader): EvtaVioOfferResponse {
        reader.beginObject()
        var banner: Banner? = null
        var randomWagers: List<RandomWager>? = null
        while (reader.hasNext()) {
            // A key that is absent leaves its field null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> banner = bannerAdapter.fromJson(reader)
                1 -> randomWagers = randomWagersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EvtaVioOfferResponse(
            banner = banner,
            randomWagers = randomWagers
        )
    }

    override fun toJson(writer: JsonWriter, value: EvtaVioOfferResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("randomWagers")
        randomWagersAdapter.toJson(writer, value.randomWagers)
        writer.endObject()
    }

    override fun toString(): String =
        buildString { append("GeneratedJsonAdapter(").append("EvtaVioOfferResponse").append(')') }
}
