/*
 * Converts FiguresAndPrice to and from a JSON object with a figure member and an integer
 * multiplier. The Figure value goes to whatever adapter the Moshi instance supplies for Figure, so
 * that adapter defines its JSON shape. This adapter only routes the two keys and checks that both
 * are present.
 */
package cz.garrimex.loterie.selbelor.predefinedbet.melvedor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import figure.Figure
import com.squareup.moshi.internal.Util

class FiguresAndPriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FiguresAndPrice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("figure", "multiplier")

  /**
   * This adapter is looked up once, at construction, so the Moshi instance passed in must already
   * be able to produce an adapter for Figure.
   */
  private val figureAdapter: JsonAdapter<Figure> = moshi.adapter(Figure::class.java, emptySet(),
      "figure")

  private val multiplierAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "multiplier")

  override fun toString(): String = "GeneratedJsonAdapter(${"FiguresAndPrice"})"

  override fun fromJson(reader: JsonReader): FiguresAndPrice {
    var figure: Figure? = null
    var multiplier: Int? = null
    reader.beginObject()
    while (reader.hasNext())
      when (reader.selectName(options)) {
        0 -> figure = figureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("figure", "figure",
            reader)

        1 -> multiplier = multiplierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier", "multiplier", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    reader.endObject()
    // Both members are required. An object that holds only figure throws a missing-property error
    // that names multiplier.
    return FiguresAndPrice(
        figure = figure ?: throw Util.missingProperty("figure", "figure", reader),
        multiplier = multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FiguresAndPrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("figure")
    figureAdapter.toJson(writer, value_.figure)
    writer.name("multiplier")
    multiplierAdapter.toJson(writer, value_.multiplier)
    writer.endObject()
  }
}
