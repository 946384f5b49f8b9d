/*
 * Reads and writes AddonWagerResponse as a JSON object of three required fields, with one Moshi
 * child adapter per field created in the constructor. fromJson gathers the values into nullable
 * locals while it scans names, then builds the object after the closing brace. toJson writes the
 * fields back in a fixed order.
 */
package cz.garrimex.loterie.bettingapi.model.response.favourites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.bettingapi.model.response.BoardResponse
import app.bets.model.GameKind

class AddonWagerResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<AddonWagerResponse>() {
  /**
   * The index order must match the when branches in fromJson: 0 is addonPlayed, 1 is boards, 2 is
   * gameName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "addonPlayed",
      "boards",
      "gameName",
  )

  /**
   * Reads the primitive boolean type. Because addonPlayed is required, a JSON null is rejected in
   * fromJson rather than read as false.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(
      Boolean::class.java,
      emptySet(),
      "addonPlayed")

  private val boardsAdapter = moshi.adapter<List<BoardResponse>>(
      Types.newParameterizedType(List::class.java, BoardResponse::class.java),
      emptySet(),
      "boards")

  private val gameNameAdapter = moshi.adapter<GameKind>(
      GameKind::class.java,
      emptySet(),
      "gameName")

  /**
   * No field has a default. {"addonPlayed":true,"boards":[]} fails at the gameName check after the
   * object has been fully consumed. An explicit "addonPlayed":null fails as soon as that value is
   * read.
   */
  override fun fromJson(reader: JsonReader): AddonWagerResponse {
    var addonPlayed: Boolean? = null
    var boards: List<BoardResponse>? = null
    var gameName: GameKind? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addonPlayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addonPlayed", "addonPlayed", reader)
        1 -> boards = boardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boards", "boards", reader)
        2 -> gameName = gameNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameName", "gameName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key outside options is dropped together with its whole value, so extra fields in
          // the payload do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddonWagerResponse(
        addonPlayed = addonPlayed ?: throw Util.missingProperty("addonPlayed", "addonPlayed", reader),
        boards = boards ?: throw Util.missingProperty("boards", "boards", reader),
        gameName = gameName ?: throw Util.missingProperty("gameName", "gameName", reader),
    )
  }

  /**
   * Writes the three fields in a fixed order. A null value throws, so any nullable use must go
   * through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: AddonWagerResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addonPlayed")
    booleanAdapter.toJson(writer, value.addonPlayed)
    writer.name("boards")
    boardsAdapter.toJson(writer, value.boards)
    writer.name("gameName")
    gameNameAdapter.toJson(writer, value.gameName)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddonWagerResponse").append(')') }
}
