/*
 * Converts between a JSON object and SplashBannerResponse using Moshi's streaming reader and
 * writer. fromJson matches each key against a prebuilt options table and hands the value to a
 * String or LocalDateTime adapter resolved from the supplied Moshi. The response is built only
 * after the whole object is read, so all four fields are required and must be non-null. toJson
 * writes the same four keys in a fixed order through the same adapters.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

@Suppress("unused")
class SplashBannerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SplashBannerResponse>() {
  /**
   * The order here matters, because selectName returns 0 for image through 3 for validTo, and the
   * when branches in fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "link", "validFrom",
      "validTo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "image")

  /**
   * One LocalDateTime adapter serves both validFrom and validTo, so the date format is whatever
   * the adapter resolved by the supplied Moshi reads and writes.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "validFrom")

  override fun fromJson(reader: JsonReader): SplashBannerResponse {
    var image: String? = null
    var link: String? = null
    var validFrom: LocalDateTime? = null
    var validTo: LocalDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        1 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
        2 -> validFrom = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "validFrom", "validFrom", reader)
        3 -> validTo = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo",
            "validTo", reader)
        else -> {
          // Unknown keys are consumed and ignored, so extra fields in the payload do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key whose value comes back null has already thrown unexpectedNull, and an absent key
    // throws missingProperty here; for example, {"image":"a","link":"b"} fails on validFrom.
    return SplashBannerResponse(
        image = image ?: throw Util.missingProperty("image", "image", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader),
        validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
        validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SplashBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("validFrom")
    localDateTimeAdapter.toJson(writer, value_.validFrom)
    writer.name("validTo")
    localDateTimeAdapter.toJson(writer, value_.validTo)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("SplashBannerResponse").append(')')
  }
}
