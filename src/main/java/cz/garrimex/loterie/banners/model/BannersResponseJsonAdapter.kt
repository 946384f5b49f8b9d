/*
 * Moshi adapter that reads and writes BannersResponse by handing the banners array to a
 * list-of-LotterBannerRemote adapter taken from the Moshi instance. Reading needs a non-null
 * banners field and skips every other key.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BannersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannersResponse>() {
    /**
     * selectName returns 0 for the banners key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banners")

    private val listOfLotterBannerRemoteAdapter: JsonAdapter<List<LotterBannerRemote>> =
            moshi.adapter<List<LotterBannerRemote>>(Types.newParameterizedType(List::class.java,
            LotterBannerRemote::class.java), emptySet(), "banners")

    public override fun fromJson(reader: JsonReader): BannersResponse {
        var banners: List<LotterBannerRemote>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once; if the key appears twice, the last value wins.
                0 -> banners = listOfLotterBannerRemoteAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("banners", "banners", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannersResponse(
            banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BannersResponse?) {
        if (value_ == null) {
            // Null values are refused; wrapping with nullSafe is what allows writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        listOfLotterBannerRemoteAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(BannersResponse).
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("BannersResponse").append(')') }
}
