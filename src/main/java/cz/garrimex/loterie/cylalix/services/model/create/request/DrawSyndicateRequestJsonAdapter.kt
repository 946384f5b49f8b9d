/*
 * Converts DrawSyndicateRequest to and from a two-key JSON object for Moshi. The nested "wager"
 * object is handed to whatever WagerRequest adapter the Moshi instance resolves. fromJson reads
 * keys in any order, skips unknown ones and checks that both fields exist only after the object
 * ends. toJson writes partsPerWager and then wager.
 */
package cz.garrimex.loterie.cylalix.services.model.create.request

import cz.garrimex.loterie.bettingapi.model.request.wager.WagerRequest
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DrawSyndicateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DrawSyndicateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partsPerWager", "wager")

  /**
   * In Kotlin, Int::class.java is the primitive int type, so this adapter reads a JSON number into
   * a non-null Int and rejects fractional values such as 2.5.
   */
  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter<Int>(Int::class.java, emptySet(), "partsPerWager")

  private val wagerAdapter: JsonAdapter<WagerRequest> =
    moshi.adapter<WagerRequest>(WagerRequest::class.java, emptySet(), "wager")

  public override fun fromJson(reader: JsonReader): DrawSyndicateRequest {
    var partsPerWager: Int? = null
    var wager: WagerRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No range check is made, so zero or a negative count passes through unchanged.
        0 -> partsPerWager =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partsPerWager",
            "partsPerWager", reader)

        1 -> wager = wagerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager", "wager", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only here, so {"partsPerWager":2} reads without error until this
    // point and then fails on wager.
    return DrawSyndicateRequest(
        partsPerWager = partsPerWager ?: throw Util.missingProperty("partsPerWager",
            "partsPerWager", reader),
        wager = wager ?: throw Util.missingProperty("wager", "wager", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DrawSyndicateRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partsPerWager")
    intAdapter.toJson(writer, value.partsPerWager)
    writer.name("wager")
    wagerAdapter.toJson(writer, value.wager)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DrawSyndicateRequest").append(')')
  }
}
