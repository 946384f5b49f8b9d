/*
 * Converts one JSON object to and from BannerResponse. Reading stores each known field in a
 * nullable local while looping over names, then builds the object after endObject. An explicit
 * JSON null and an absent required key raise different errors. Writing emits all three names in a
 * fixed order.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {

  /**
   * selectName returns the position in this list, so this order must match the 0, 1 and 2 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href_url",
      "img_url",
      "deeplink")

  private val hrefUrlAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "hrefUrl")

  private val deeplinkAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "deeplink")

  /**
   * Capacity 36 is exactly the output length: 21 characters of prefix, 14 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BannerResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BannerResponse {
    var hrefUrl: String? = null
    var imgUrl: String? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here, while a key that never appears fails only after
        // the loop. If a key repeats, the last value wins.
        0 -> hrefUrl = hrefUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrefUrl",
            "href_url", reader)

        // img_url is read through the same non-null String adapter as href_url.
        1 -> imgUrl = hrefUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl",
            "img_url", reader)

        2 -> deeplink = deeplinkAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerResponse(
        hrefUrl = hrefUrl ?: throw Util.missingProperty("hrefUrl", "href_url", reader),
        imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "img_url", reader),
        deeplink = deeplink
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href_url")
    hrefUrlAdapter.toJson(writer, value.hrefUrl)
    writer.name("img_url")
    hrefUrlAdapter.toJson(writer, value.imgUrl)
    writer.name("deeplink")
    deeplinkAdapter.toJson(writer, value.deeplink)
    writer.endObject()
  }
}
