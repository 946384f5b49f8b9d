/*
 * Reads and writes Board as a JSON object with the keys primarySelections and quickpick. Both
 * values are collected into nullable locals while keys are read in any order, and unknown keys are
 * skipped. Only after endObject are both required to be present. Writing always emits both keys in
 * a fixed order.
 */
package cz.garrimex.loterie.subscriptions.services

import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BoardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Board>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primarySelections", "quickpick")

  /**
   * The element type is given as a parameterized type, because List::class alone does not carry
   * String.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "primarySelections")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "quickpick")

  override fun fromJson(reader: JsonReader): Board {
    var primarySelections: List<String>? = null
    var quickpick: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is primarySelections, 1 is quickpick and -1 is an
      // unlisted key.
      when (reader.selectName(options)) {
        0 -> primarySelections =
            listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("primarySelections", "primarySelections", reader)
        1 -> quickpick = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quickpick",
            "quickpick", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"quickpick":true} ends the loop with primarySelections still null, so a
    // missing-property error is thrown here.
    return Board(
        primarySelections = primarySelections ?: throw Util.missingProperty("primarySelections",
            "primarySelections", reader),
        quickpick = quickpick ?: throw Util.missingProperty("quickpick", "quickpick", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Board?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primarySelections")
    listOfStringAdapter.toJson(writer, value.primarySelections)
    writer.name("quickpick")
    booleanAdapter.toJson(writer, value.quickpick)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Board").append(')') }
}
