/*
 * Converts WagerResponse to and from a JSON object with Moshi, using one child adapter per field,
 * each created once from the Moshi passed to the constructor. fromJson matches each name against
 * options by index and keeps the values in nullable local variables. It builds the WagerResponse
 * only after the whole object has been read, and throws if a required field never appeared. toJson
 * writes every field in a fixed order through the same child adapters. Nested lists and objects
 * are handled by the adapters that Moshi supplies for their types.
 */
package cz.garrimex.loterie.bettingapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.bettingapi.model.response.favourites.AddonWagerResponse
import app.bets.model.DrawSlot
import app.bets.model.GameKind

class WagerResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<WagerResponse>() {
  /**
   * The positions here are the indexes that selectName returns, so the when branches in fromJson
   * must follow the same order. The JSON name "addonWagers" fills the property
   * addonWagerResponses.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "addonWagers",
      "boards",
      "id",
      "drawNames",
      "duration",
      "gameName",
      "price",
      "type",
      "multiplier",
  )

  private val addonWagersAdapter = moshi.adapter<List<AddonWagerResponse>?>(
      Types.newParameterizedType(List::class.java, AddonWagerResponse::class.java),
      emptySet(),
      "addonWagerResponses")

  private val boardsAdapter = moshi.adapter<List<BoardResponse>>(
      Types.newParameterizedType(List::class.java, BoardResponse::class.java),
      emptySet(),
      "boards")

  private val idAdapter = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "id")

  private val drawNamesAdapter = moshi.adapter<List<DrawSlot>?>(
      Types.newParameterizedType(List::class.java, DrawSlot::class.java),
      emptySet(),
      "drawNames")

  // Shared by "duration" and "price".
  private val intAdapter = moshi.adapter<Int>(
      Int::class.java,
      emptySet(),
      "duration")

  private val gameNameAdapter = moshi.adapter<GameKind>(
      GameKind::class.java,
      emptySet(),
      "gameName")

  private val typeAdapter = moshi.adapter<String>(
      String::class.java,
      emptySet(),
      "type")

  /**
   * Built for the boxed Integer type, which matches the nullable multiplier: a null or absent
   * value leaves it null.
   */
  private val multiplierAdapter = moshi.adapter<Int?>(
      Int::class.javaObjectType,
      emptySet(),
      "multiplier")

  /**
   * Each branch only reassigns its variable, so if a name appears twice the later value wins.
   */
  override fun fromJson(reader: JsonReader): WagerResponse {
    var addonWagers: List<AddonWagerResponse>? = null
    var boards: List<BoardResponse>? = null
    var id: String? = null
    var drawNames: List<DrawSlot>? = null
    var duration: Int? = null
    var gameName: GameKind? = null
    var price: Int? = null
    var type: String? = null
    var multiplier: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addonWagers = addonWagersAdapter.fromJson(reader)
        // Required fields fail at once on an explicit JSON null, and the error names both the
        // property and the JSON key. A missing key is caught later, when the result is built.
        1 -> boards = boardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards", "boards", reader)
        2 -> id = idAdapter.fromJson(reader)
        3 -> drawNames = drawNamesAdapter.fromJson(reader)
        4 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
        5 -> gameName = gameNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName", "gameName", reader)
        6 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        7 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        8 -> multiplier = multiplierAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unmatched name and skipValue consumes its
          // whole value, including nested arrays or objects, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with boards, duration, gameName and type but no price key is read to the
    // end and then throws here at price. Absent addonWagers, id, drawNames and multiplier simply
    // stay null.
    return WagerResponse(
        addonWagerResponses = addonWagers,
        boards = boards ?: throw Util.missingProperty("boards", "boards", reader),
        id = id,
        drawNames = drawNames,
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        multiplier = multiplier,
    )
  }

  /**
   * A null value throws NullPointerException, so callers that may pass null need the nullSafe
   * wrapper. Nullable fields are still passed to their adapters when null.
   */
  override fun toJson(writer: JsonWriter, value: WagerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addonWagers")
    addonWagersAdapter.toJson(writer, value.addonWagerResponses)
    writer.name("boards")
    boardsAdapter.toJson(writer, value.boards)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("drawNames")
    drawNamesAdapter.toJson(writer, value.drawNames)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("gameName")
    gameNameAdapter.toJson(writer, value.gameName)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("multiplier")
    multiplierAdapter.toJson(writer, value.multiplier)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WagerResponse").append(')') }
}
