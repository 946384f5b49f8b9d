/*
 * Reads and writes TalsavoResponse as a JSON object. One String adapter serves both title and
 * buttonText. The list adapters are built from parameterized List types, so each element goes
 * through the TalsavoDescriptionResponse or TalsavoWagerResponse adapter that Moshi resolves.
 * fromJson accepts keys in any order, skips unknown ones and validates only after the object
 * closes. toJson writes all five keys in a fixed order.
 */
package cz.garrimex.loterie.selbelor.melnoro.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class TalsavoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TalsavoResponse>() {
  /**
   * Index order must match the when branches in fromJson: title 0, buttonText 1, price 2, texts 3,
   * wagers 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "buttonText",
      "price", "texts", "wagers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
      "price")

  /**
   * Built from a parameterized List type so Moshi can look up the element adapter; an empty JSON
   * array gives an empty list, while null throws below.
   */
  private val listOfTalsavoDescriptionResponseAdapter: JsonAdapter<List<TalsavoDescriptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TalsavoDescriptionResponse::class.java),
      emptySet(), "texts")

  private val listOfTalsavoWagerResponseAdapter: JsonAdapter<List<TalsavoWagerResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TalsavoWagerResponse::class.java), emptySet(),
      "wagers")

  /**
   * Capacity 38 covers the 37-character result: 21 for the prefix, 15 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TalsavoResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TalsavoResponse {
    var title: String? = null
    var buttonText: String? = null
    var price: BigDecimal? = null
    var texts: List<TalsavoDescriptionResponse>? = null
    var wagers: List<TalsavoWagerResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "buttonText",
            reader)
        2 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> texts = listOfTalsavoDescriptionResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("texts", "texts", reader)
        4 -> wagers = listOfTalsavoWagerResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("wagers", "wagers", reader)
        -1 -> {
          // Unknown keys are consumed together with their values, so the reader stays aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required key that is absent from the input throws here with the reader's path; a key
    // repeated in the input keeps its last value.
    return TalsavoResponse(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        texts = texts ?: throw Util.missingProperty("texts", "texts", reader),
        wagers = wagers ?: throw Util.missingProperty("wagers", "wagers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TalsavoResponse?) {
    // A null value cannot be written directly; callers that need null output must wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("texts")
    listOfTalsavoDescriptionResponseAdapter.toJson(writer, value.texts)
    writer.name("wagers")
    listOfTalsavoWagerResponseAdapter.toJson(writer, value.wagers)
    writer.endObject()
  }
}
