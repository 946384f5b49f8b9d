/*
 * Converts TempUserVerificationStep to and from a JSON object with seven required fields, using
 * Moshi. fromJson matches each key by its index in options and decodes the value with the adapter
 * for that field's type. It throws on an explicit null straight away, and on any absent field only
 * after the whole object has been read. toJson rejects a null value and writes all seven fields in
 * one fixed order.
 */
package cz.garrimex.loterie.userdb.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import verification.VerificationActionType

class TempUserVerificationStepJsonAdapter(moshi: Moshi) :
  JsonAdapter<TempUserVerificationStep>() {
  /**
   * The order of names here sets the indices that selectName returns, so reordering it means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "helpText",
      "icon", "identifier", "isDropdown", "text", "title")

  /**
   * One String adapter is shared by all five text fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttonText")

  private val identifierAdapter: JsonAdapter<VerificationActionType> =
      moshi.adapter(VerificationActionType::class.java, emptySet(), "identifier")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDropdown")

  /**
   * Each local stays null until its key is seen, and a key that appears twice keeps its last
   * value.
   */
  override fun fromJson(reader: JsonReader): TempUserVerificationStep {
    var buttonText: String? = null
    var helpText: String? = null
    var icon: String? = null
    var identifier: VerificationActionType? = null
    var isDropdown: Boolean? = null
    var text: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, rather than leaving the field unset to be reported as
        // missing.
        0 -> buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
            "buttonText", reader)
        1 -> helpText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("helpText",
            "helpText", reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> identifier = identifierAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("identifier", "identifier", reader)
        4 -> isDropdown = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDropdown",
            "isDropdown", reader)
        5 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order, so {"title":"x"} fails on buttonText first.
    return TempUserVerificationStep(
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText", reader),
        helpText = helpText ?: throw Util.missingProperty("helpText", "helpText", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
        isDropdown = isDropdown ?: throw Util.missingProperty("isDropdown", "isDropdown", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TempUserVerificationStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always uses this field order and never includes nulls, so it reads back through
    // fromJson.
    writer.beginObject()
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("helpText")
    stringAdapter.toJson(writer, value_.helpText)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("identifier")
    identifierAdapter.toJson(writer, value_.identifier)
    writer.name("isDropdown")
    booleanAdapter.toJson(writer, value_.isDropdown)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("TempUserVerificationStep").append(')')
  }
}
