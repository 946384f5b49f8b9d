/*
 * Converts Banner to and from a JSON object, handing each field's value to an adapter fetched from
 * the Moshi instance once, at construction. fromJson gathers fields into locals, skips names it
 * does not know, and builds the Banner only after the object closes, so Banner computes action
 * from the final deeplink and link. toJson writes all nine names in one fixed order. theme is the
 * only field whose absence or null value stops parsing.
 */
package cz.garrimex.loterie.gallevan.evtavio.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import cz.garrimex.loterie.lottery.LotteryTag

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
  /**
   * selectName returns a name's position in this list, and the when in fromJson matches on it, so
   * reordering here means renumbering there; for example theme is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bodyText",
      "bodySubtext", "buttonText", "deeplink", "game", "imageUrl", "link", "gradient",
      "theme")

  /**
   * One String adapter serves all six string fields; the last argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bodyText")

  private val lotteryTagAdapter: JsonAdapter<LotteryTag?> =
      moshi.adapter<LotteryTag?>(LotteryTag::class.java, emptySet(), "game")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "gradient")

  private val themeAdapter: JsonAdapter<Theme> = moshi.adapter<Theme>(Theme::class.java,
      emptySet(), "theme")

  override fun toString(): String = "GeneratedJsonAdapter(" + "Banner" + ")"

  override fun fromJson(reader: JsonReader): Banner {
    var bodyText: String? = null
    var bodySubtext: String? = null
    var buttonText: String? = null
    var deeplink: String? = null
    var game: LotteryTag? = null
    var imageUrl: String? = null
    var link: String? = null
    var gradient: Boolean? = null
    // Each local starts null, so an absent key stays null and a repeated key keeps its last value.
    var theme: Theme? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bodyText = stringAdapter.fromJson(reader)
        1 -> bodySubtext = stringAdapter.fromJson(reader)
        2 -> buttonText = stringAdapter.fromJson(reader)
        3 -> deeplink = stringAdapter.fromJson(reader)
        4 -> game = lotteryTagAdapter.fromJson(reader)
        5 -> imageUrl = stringAdapter.fromJson(reader)
        6 -> link = stringAdapter.fromJson(reader)
        7 -> gradient = booleanAdapter.fromJson(reader)
        // A theme key that is present with a null value fails here, separately from the
        // missing-key error below.
        8 -> theme = themeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value to be read as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Banner(
        bodyText = bodyText,
        bodySubtext = bodySubtext,
        buttonText = buttonText,
        deeplink = deeplink,
        game = game,
        imageUrl = imageUrl,
        link = link,
        gradient = gradient,
        theme = theme ?: throw Util.missingProperty("theme", "theme", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Banner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodyText")
    stringAdapter.toJson(writer, value_.bodyText)
    writer.name("bodySubtext")
    stringAdapter.toJson(writer, value_.bodySubtext)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.name("game")
    lotteryTagAdapter.toJson(writer, value_.game)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("gradient")
    booleanAdapter.toJson(writer, value_.gradient)
    writer.name("theme")
    themeAdapter.toJson(writer, value_.theme)
    writer.endObject()
  }
}
