/*
 * Reads and writes GameResponse as a JSON object with the keys id, name, codeName and orientation,
 * each through an adapter taken from the Moshi instance. fromJson gathers values in nullable
 * locals while it walks the object and builds the data class only after the object ends, so key
 * order does not matter.
 */
package cz.garrimex.loterie.casino.game.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ralverex.detail.Orientation

/** The adapter that @JsonClass(generateAdapter = true) names for GameResponse. */
class GameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GameResponse>() {
  /**
   * The order here is what selectName returns: id 0, name 1, codeName 2, orientation 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "codeName", "orientation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * One string adapter serves both name and codeName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val orientationAdapter: JsonAdapter<Orientation> =
      moshi.adapter(Orientation::class.java, emptySet(), "orientation")

  override fun fromJson(reader: JsonReader): GameResponse {
    var id: Int? = null
    var name: String? = null
    var codeName: String? = null
    var orientation: Orientation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull; a repeated key just overwrites
        // the earlier value.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> codeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeName", "codeName", reader)
        3 -> orientation = orientationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("orientation", "orientation", reader)
        -1 -> {
          // Unknown keys give -1 and are skipped along with their whole value, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen fail here with missingProperty, so an object holding only id, name and
    // codeName throws for orientation.
    return GameResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        codeName = codeName ?: throw Util.missingProperty("codeName", "codeName", reader),
        orientation = orientation ?: throw Util.missingProperty("orientation", "orientation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameResponse?) {
    // Null is refused outright; callers wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("codeName")
    stringAdapter.toJson(writer, value_.codeName)
    writer.name("orientation")
    orientationAdapter.toJson(writer, value_.orientation)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GameResponse)"
}
