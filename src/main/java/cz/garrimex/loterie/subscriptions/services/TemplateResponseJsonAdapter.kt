/*
 * Converts TemplateResponse to and from JSON with Moshi. Each property has its own delegate
 * adapter, fetched from the Moshi instance once at construction. fromJson accepts fields in any
 * order, skips unknown names, and checks required fields only after the object closes. toJson
 * writes all six names in a fixed order and passes nulls for optional fields to their delegates.
 */
package cz.garrimex.loterie.subscriptions.services

import app.bets.model.DrawSlot
import app.bets.model.GameKind
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import cz.garrimex.loterie.bettingapi.model.response.evtavio.AddonWagerResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TemplateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TemplateResponse>() {
  /**
   * Each name's position in this list is the index selectName returns, so the order must match
   * branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addonWagers", "boards",
      "drawNames", "gameName", "price", "multiplier")

  private val addonWagersAdapter: JsonAdapter<List<AddonWagerResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AddonWagerResponse::class.java),
      emptySet(), "addonWagers")

  private val boardsAdapter: JsonAdapter<List<BoardResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoardResponse::class.java),
      emptySet(), "boards")

  private val drawNamesAdapter: JsonAdapter<List<DrawSlot>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DrawSlot::class.java), emptySet(),
      "drawNames")

  private val gameNameAdapter: JsonAdapter<GameKind> = moshi.adapter<GameKind>(GameKind::class.java,
      emptySet(), "gameName")

  private val priceAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "price")

  /**
   * The boxed Integer type lets this adapter carry a null multiplier, unlike priceAdapter, which
   * uses the primitive int.
   */
  private val multiplierAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "multiplier")

  override fun fromJson(reader: JsonReader): TemplateResponse {
    var addonWagers: List<AddonWagerResponse>? = null
    var boards: List<BoardResponse>? = null
    var drawNames: List<DrawSlot>? = null
    var gameName: GameKind? = null
    var price: Int? = null
    var multiplier: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index from options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> addonWagers = addonWagersAdapter.fromJson(reader)
        // An explicit null fails here with unexpectedNull, while an absent key fails after the
        // loop with missingProperty. For example, {"boards":null} stops at this line, and {} stops
        // when the object is built.
        1 -> boards = boardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards",
            "boards", reader)
        2 -> drawNames = drawNamesAdapter.fromJson(reader)
        3 -> gameName = gameNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName",
            "gameName", reader)
        4 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        5 -> multiplier = multiplierAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped, so reading resumes at the next field whatever
          // the unknown value's shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return TemplateResponse(
        addonWagers = addonWagers,
        boards = boards ?: throw Util.missingProperty("boards", "boards", reader),
        drawNames = drawNames,
        gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        multiplier = multiplier
    )
  }

  override fun toJson(writer: JsonWriter, value_: TemplateResponse?) {
    // A null top-level value is rejected here; writing one requires wrapping the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addonWagers")
    addonWagersAdapter.toJson(writer, value_.addonWagers)
    writer.name("boards")
    boardsAdapter.toJson(writer, value_.boards)
    writer.name("drawNames")
    drawNamesAdapter.toJson(writer, value_.drawNames)
    writer.name("gameName")
    gameNameAdapter.toJson(writer, value_.gameName)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("multiplier")
    multiplierAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("TemplateResponse").append(')')
  }
}
