/*
 * Converts DrawSetResponse to and from a JSON object with three members, using one Moshi adapter
 * per field, each resolved once at construction. fromJson reads keys in any order and skips
 * unknown ones. Only winningNumbers is mandatory; the other two stay null when absent.
 * writeDrawSetResponse always emits all three names in declaration order.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import app.draw.PrizeTier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class DrawSetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DrawSetResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("drawSetName", "winningNumbers", "divisions")

  private val drawSetNameAdapter: JsonAdapter<PrizeTier?> =
      moshi.adapter(PrizeTier::class.java, kotlin.collections.emptySet(), "drawSetName")

  /**
   * Builds the List<List<Integer>> type token; javaObjectType gives the boxed Integer, because
   * list elements cannot be primitive int.
   */
  private val winningNumbersAdapter: JsonAdapter<List<List<Int>>> = moshi.adapter(Types.
      newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType)), kotlin.collections.emptySet(), "winningNumbers")

  private val divisionsAdapter: JsonAdapter<List<DivisionResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DivisionResponse::class.java),
      kotlin.collections.emptySet(), "divisions")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DrawSetResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): DrawSetResponse {
    var drawSetName: PrizeTier? = null
    var winningNumbers: List<List<Int>>? = null
    var divisions: List<DivisionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null or an absent key both leave drawSetName
        // null; divisions below is handled the same way.
        0 -> drawSetName = drawSetNameAdapter.fromJson(reader)
        1 -> winningNumbers = winningNumbersAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("winningNumbers", "winningNumbers", reader)
        2 -> divisions = divisionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // winningNumbers is checked in two places: an explicit null fails earlier inside the loop, and
    // a missing key fails here. For example, {"divisions":[]} has no winningNumbers key and ends
    // in a missing-property error.
    return DrawSetResponse(
        drawSetName = drawSetName,
        winningNumbers = winningNumbers ?: throw Util.missingProperty("winningNumbers",
            "winningNumbers", reader),
        divisions = divisions
    )
  }

  fun writeDrawSetResponse(writer: JsonWriter, value: DrawSetResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("drawSetName")
    drawSetNameAdapter.toJson(writer, value.drawSetName)
    writer.name("winningNumbers")
    winningNumbersAdapter.toJson(writer, value.winningNumbers)
    writer.name("divisions")
    divisionsAdapter.toJson(writer, value.divisions)
    writer.endObject()
  }

  override fun toJson(writer: JsonWriter, value: DrawSetResponse?) {
    writeDrawSetResponse(writer, value)
  }
}
