/*
 * Reads and writes SplashBannerWrapperResponse as a JSON object whose one known key,
 * androidBanner, holds a list of banners. The list adapter is built from the parameterized type
 * List<SplashBannerResponse>, so Moshi converts each element with the adapter it resolves for
 * SplashBannerResponse. The key is required and must not be null.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SplashBannerWrapperResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SplashBannerWrapperResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("androidBanner")

  private val bannerResponseListAdapter: JsonAdapter<List<SplashBannerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SplashBannerResponse::class.java),
      emptySet(), "bannerResponse")

  override fun fromJson(reader: JsonReader): SplashBannerWrapperResponse {
    var bannerResponses: List<SplashBannerResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property bannerResponse and the JSON key androidBanner,
        // because the two names differ.
        0 -> bannerResponses =
            bannerResponseListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bannerResponse", "androidBanner",
            reader)
        else -> {
          // Any other key is skipped, so only the androidBanner list is kept.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object has no androidBanner key, missingProperty is thrown, so {} fails to parse. An
    // empty array still gives an empty list.
    return SplashBannerWrapperResponse(
        bannerResponse = bannerResponses ?: throw Util.missingProperty("bannerResponse",
            "androidBanner", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SplashBannerWrapperResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("androidBanner")
    bannerResponseListAdapter.toJson(writer, value_.bannerResponse)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("SplashBannerWrapperResponse").append(')')
  }
}
