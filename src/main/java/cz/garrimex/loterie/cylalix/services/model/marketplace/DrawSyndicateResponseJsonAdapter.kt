/*
 * Maps DrawSyndicateResponse to and from a JSON object whose four keys are all required and
 * non-null. fromJson reads the keys in any order into nullable locals and skips unknown keys. Only
 * after endObject does it check that each key was seen. toJson writes the four keys in declaration
 * order.
 */
package cz.garrimex.loterie.cylalix.services.model.marketplace

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.bettingapi.model.response.WagerResponse

class DrawSyndicateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DrawSyndicateResponse>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering the names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partsPerWager", "totalParts", "unsoldParts", "wager")

  /**
   * One Int adapter serves all three count fields; "partsPerWager" is only the field name passed
   * to Moshi's lookup, and a JSON null for any count is rejected in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "partsPerWager")

  private val wagerAdapter: JsonAdapter<WagerResponse> =
      moshi.adapter(WagerResponse::class.java, emptySet(), "wager")

  override fun toString(): String = "GeneratedJsonAdapter(DrawSyndicateResponse)"

  override fun fromJson(reader: JsonReader): DrawSyndicateResponse {
    // Nullable locals let the code tell a missing key from a present one; a repeated key
    // overwrites the earlier value.
    var partsPerWager: Int? = null
    var totalParts: Int? = null
    var unsoldParts: Int? = null
    var wager: WagerResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> partsPerWager = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partsPerWager", "partsPerWager", reader)
        1 -> totalParts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalParts", "totalParts", reader)
        2 -> unsoldParts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unsoldParts", "unsoldParts", reader)
        3 -> wager = wagerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager", "wager",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in parameter order, so an object holding only "wager" fails on
    // partsPerWager first.
    return DrawSyndicateResponse(
        partsPerWager = partsPerWager ?: throw Util.missingProperty("partsPerWager",
            "partsPerWager", reader),
        totalParts = totalParts ?: throw Util.missingProperty("totalParts", "totalParts", reader),
        unsoldParts = unsoldParts ?: throw Util.missingProperty("unsoldParts", "unsoldParts",
            reader),
        wager = wager ?: throw Util.missingProperty("wager", "wager", reader)
    )
  }

  /**
   * The counts are written without range or consistency checks, so unsoldParts larger than
   * totalParts goes out as given.
   */
  override fun toJson(writer: JsonWriter, value_: DrawSyndicateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partsPerWager")
    intAdapter.toJson(writer, value_.partsPerWager)
    writer.name("totalParts")
    intAdapter.toJson(writer, value_.totalParts)
    writer.name("unsoldParts")
    intAdapter.toJson(writer, value_.unsoldParts)
    writer.name("wager")
    wagerAdapter.toJson(writer, value_.wager)
    writer.endObject()
  }
}
