/*
 * Reads and writes BannersResponse with Moshi. fromJson walks the keys of one object and sends the
 * value of "banners" to a list adapter that Moshi resolves. Every other key is skipped. After the
 * object closes, the list is required. toJson writes back an object with only that one key.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BannersResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BannersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "banners"
    )

    /**
     * The element adapter for LotterBannerRemote is resolved once, when this adapter is built, and
     * reused for every read and write.
     */
    private val listOfBannerAdapter: JsonAdapter<List<LotterBannerRemote>>
            = moshi.adapter(
            Types.newParameterizedType(List::class.java, LotterBannerRemote::class.java),
            emptySet(),
            "banners"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannersResponse)"
    }

    override fun fromJson(
            reader: JsonReader
    ): BannersResponse {
        var banners: List<LotterBannerRemote>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the key in options, where 0 means "banners", or -1
            // when the key is unknown.
            when (reader.selectName(options)) {
                0 -> {
                    banners =
                            listOfBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "banners",
                                    "banners",
                                    reader
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // An input of {} fails here with missingProperty. An input of {"banners": null} has
        // already failed above with unexpectedNull. Both throw JsonDataException.
        return BannersResponse(
                banners = banners ?: throw Util.missingProperty(
                        "banners",
                        "banners",
                        reader
                )
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: BannersResponse?
    ) {
        // A null value is refused here. Wrapping the adapter in nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("banners")
        listOfBannerAdapter.toJson(writer, value_.banners)

        writer.endObject()
    }
}
