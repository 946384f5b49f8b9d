/*
 * Converts a JSON object with optional "scratchcard" and "banner" keys to and from
 * RalverexContentResponse. Each nested object goes to the adapter Moshi supplies for its class. As
 * a result, a banner that lacks href_url still fails the whole read, even though this level
 * requires nothing. An empty object {} reads as both fields null.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RalverexContentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RalverexContentResponse>() {

  /**
   * Index 0 is scratchcard and index 1 is banner, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scratchcard",
      "banner")

  private val scratchcardResponseAdapter: JsonAdapter<ScratchcardResponse?> =
      moshi.adapter<ScratchcardResponse?>(ScratchcardResponse::class.java, emptySet(),
      "scratchcardResponse")

  private val bannerResponseAdapter: JsonAdapter<BannerResponse?> =
      moshi.adapter<BannerResponse?>(BannerResponse::class.java, emptySet(), "bannerResponse")

  /**
   * 45 is 21 characters for the prefix, 23 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RalverexContentResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RalverexContentResponse {
    var scratchcardResponse: ScratchcardResponse? = null
    var bannerResponse: BannerResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scratchcardResponse = scratchcardResponseAdapter.fromJson(reader)
        1 -> bannerResponse = bannerResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so unknown
          // keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RalverexContentResponse(
        scratchcardResponse = scratchcardResponse,
        bannerResponse = bannerResponse
    )
  }

  override fun toJson(writer: JsonWriter, value: RalverexContentResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scratchcard")
    scratchcardResponseAdapter.toJson(writer, value.scratchcardResponse)
    writer.name("banner")
    bannerResponseAdapter.toJson(writer, value.bannerResponse)
    writer.endObject()
  }
}
