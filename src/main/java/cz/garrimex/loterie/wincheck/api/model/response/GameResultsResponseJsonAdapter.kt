/*
 * Converts GameResultsResponse to and from JSON with Moshi, passing each field to an adapter taken
 * from the Moshi instance at construction. Reading walks the object's keys once, keeping the last
 * value seen for each known key, then checks that both required fields arrived. Writing emits all
 * three keys in one fixed order.
 */
package cz.garrimex.loterie.wincheck.api.model.response

import app.bets.model.GameKind
import app.prize.GameCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GameResultsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameResultsResponse>() {
  /**
   * Key order sets the indices selectName returns (0 gameName, 1 gameType, 2 draws), so it must
   * match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameName", "gameType", "draws")

  private val gameNameAdapter: JsonAdapter<GameKind> = moshi.adapter<GameKind>(GameKind::class.java, emptySet(),
      "gameName")

  private val gameTypeAdapter: JsonAdapter<GameCategory> = moshi.adapter<GameCategory>(GameCategory::class.java,
      emptySet(), "gameType")

  private val drawsAdapter: JsonAdapter<List<DrawResponse>?> =
      moshi.adapter<List<DrawResponse>?>(Types.newParameterizedType(List::class.java, DrawResponse::class.java),
      emptySet(), "draws")

  override fun fromJson(reader: JsonReader): GameResultsResponse {
    var gameName: GameKind? = null
    var gameType: GameCategory? = null
    var draws: List<DrawResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameName = gameNameAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once, not later as a missing
          // property.
          if (gameName == null) {
            throw Util.unexpectedNull("gameName", "gameName", reader)
          }
        }
        1 -> {
          gameType = gameTypeAdapter.fromJson(reader)
          if (gameType == null) {
            throw Util.unexpectedNull("gameType", "gameType", reader)
          }
        }
        // draws is nullable, so a JSON null is kept unchecked; a repeated key overwrites the
        // earlier value.
        2 -> draws = drawsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after endObject; e.g. an object holding gameType but no gameName fails here, while
    // an absent draws key just stays null.
    if (gameName == null) {
      throw Util.missingProperty("gameName", "gameName", reader)
    }
    if (gameType == null) {
      throw Util.missingProperty("gameType", "gameType", reader)
    }
    return GameResultsResponse(
        gameName = gameName,
        gameType = gameType,
        draws = draws
    )
  }

  override fun toJson(writer: JsonWriter, value: GameResultsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameName")
    gameNameAdapter.toJson(writer, value.gameName)
    writer.name("gameType")
    gameTypeAdapter.toJson(writer, value.gameType)
    writer.name("draws")
    // A null draws list is still passed to drawsAdapter rather than skipped, so the writer's own
    // null handling decides what appears.
    drawsAdapter.toJson(writer, value.draws)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GameResultsResponse").append(')')
  }
}
