/*
 * Reads and writes a SplashBannerWrapperResponse as a JSON object whose one required key,
 * androidBanner, holds an array of banners. Each element goes through the collection adapter Moshi
 * resolves for SplashBannerResponse, so an error in any banner aborts the whole wrapper. Unknown
 * keys are skipped, and a null or absent androidBanner throws.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SplashBannerWrapperResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashBannerWrapperResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "androidBanner",
    )

    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for a
     * List<SplashBannerResponse> adapter. "bannerResponse" is the Kotlin property name, not the
     * JSON key.
     */
    private val bannerResponseAdapter: JsonAdapter<List<SplashBannerResponse>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            SplashBannerResponse::class.java,
        ),
        emptySet(),
        "bannerResponse",
    )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SplashBannerWrapperResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SplashBannerWrapperResponse {
        var bannerResponse: List<SplashBannerResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bannerResponse = bannerResponseAdapter.fromJson(reader)
                    // Both names are passed so the error shows the property and the JSON key. An
                    // empty array passes; only JSON null is rejected.
                    if (bannerResponse == null) throw Util.unexpectedNull(
                        "bannerResponse",
                        "androidBanner",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return SplashBannerWrapperResponse(
            bannerResponse = bannerResponse ?: throw Util.missingProperty("bannerResponse", "androidBanner", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SplashBannerWrapperResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidBanner")
        // An empty list is written as an empty array, not left out.
        bannerResponseAdapter.toJson(writer, value_.bannerResponse)
        writer.endObject()
    }
}
