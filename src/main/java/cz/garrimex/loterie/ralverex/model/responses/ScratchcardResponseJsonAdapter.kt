/*
 * Maps ScratchcardResponse to and from a JSON object with eight keys. The constructor fetches
 * three adapters from Moshi, once. The String adapter serves all six text fields, one adapter
 * serves Orientation, and one handles the nested provider using whatever adapter Moshi holds for
 * RalverexProviderResponse. fromJson gathers values into nullable locals in any key order and
 * builds the card only after the object closes. toJson writes the keys back in the same order as
 * the options list.
 */
package cz.garrimex.loterie.ralverex.model.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ralverex.detail.Orientation

public class ScratchcardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ScratchcardResponse>() {
  /**
   * The index of each name here is what selectName returns, so reordering this list without
   * renumbering the when branches would store values in the wrong fields; for example, a cost key
   * yields 0 and fills cost.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cost", "img_url", "name",
      "orientation", "prize", "provider", "target_id", "winning_caption")

  /**
   * One String adapter serves cost, img_url, name, prize, target_id and winning_caption alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cost")

  private val orientationAdapter: JsonAdapter<Orientation> =
      moshi.adapter(Orientation::class.java, emptySet(), "orientation")

  private val ralverexProviderResponseAdapter: JsonAdapter<RalverexProviderResponse> =
      moshi.adapter(RalverexProviderResponse::class.java, emptySet(), "ralverexProviderResponse")

  override fun fromJson(reader: JsonReader): ScratchcardResponse {
    var cost: String? = null
    var imgUrl: String? = null
    var name: String? = null
    var orientation: Orientation? = null
    var prize: String? = null
    var ralverexProviderResponse: RalverexProviderResponse? = null
    var targetId: String? = null
    var winningCaption: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branches only assign locals, so a JSON null throws straight away with the Kotlin name
      // and the JSON key; for example, img_url set to null reports imgUrl and img_url.
      when (reader.selectName(options)) {
        0 -> cost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
            reader)
        1 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "img_url",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> orientation = orientationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orientation", "orientation", reader)
        4 -> prize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
            reader)
        // The nested object goes through the adapter Moshi resolves for RalverexProviderResponse,
        // so a provider without id or name fails the whole card.
        5 -> ralverexProviderResponse = ralverexProviderResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ralverexProviderResponse", "provider", reader)
        6 -> targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
            "target_id", reader)
        7 -> winningCaption = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("winningCaption", "winning_caption", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including any nested objects or arrays, so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor-argument order, so when both cost and prize are
    // absent the error names cost.
    return ScratchcardResponse(
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "img_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        ralverexProviderResponse = ralverexProviderResponse ?: throw
            Util.missingProperty("ralverexProviderResponse", "provider", reader),
        targetId = targetId ?: throw Util.missingProperty("targetId", "target_id", reader),
        winningCaption = winningCaption ?: throw Util.missingProperty("winningCaption",
            "winning_caption", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScratchcardResponse?) {
    // Writing null is refused, and callers that need nullable output must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cost")
    stringAdapter.toJson(writer, value_.cost)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value_.orientation)
    writer.name("prize")
    stringAdapter.toJson(writer, value_.prize)
    writer.name("provider")
    // The provider is written as a nested object by its own adapter, which mirrors how fromJson
    // reads it.
    ralverexProviderResponseAdapter.toJson(writer, value_.ralverexProviderResponse)
    writer.name("target_id")
    stringAdapter.toJson(writer, value_.targetId)
    writer.name("winning_caption")
    stringAdapter.toJson(writer, value_.winningCaption)
    writer.endObject()
  }

  override fun toString(): String {
    // Returns a fixed label naming the model type, and 41 is only the builder's initial capacity.
    val sb =  StringBuilder(41)
    sb.append("GeneratedJsonAdapter(").append("ScratchcardResponse").append(')')
    return sb.toString()
  }
}
