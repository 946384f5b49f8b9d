/*
 * Reads and writes FirstStepItem by hand through Moshi's streaming reader and writer. Value
 * conversion goes to adapters taken from the supplied Moshi, and JSON names are matched by their
 * position in options. Every property except identifier is optional. An explicit null for
 * identifier fails while reading, and a missing one fails only when the object is built.
 */
package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonErrors
import verification.VerificationActionType

class FirstStepItemJsonAdapter(moshi: Moshi) : JsonAdapter<FirstStepItem>() {

    /**
     * The order here fixes the indexes that selectName returns and that the when branches in
     * fromJson use, so the two must change together.
     */
    private val options = JsonReader.Options.of(
        "buttonText",
        "helpText",
        "icon",
        "identifier",
        "isDropdown",
        "text",
        "title"
    )

    /**
     * A single adapter serves all five string properties. "buttonText" is only the field name
     * passed to Moshi.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "buttonText")

    private val identifierAdapter =
        moshi.adapter<VerificationActionType>(VerificationActionType::class.java, emptySet(), "identifier")

    /**
     * javaObjectType requests the boxed Boolean, which matches the nullable isDropdown.
     */
    private val booleanAdapter =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isDropdown")

    override fun fromJson(reader: JsonReader): FirstStepItem {
        var buttonText: String? = null
        var helpText: String? = null
        var icon: String? = null
        var identifier: VerificationActionType? = null
        var isDropdown: Boolean? = null
        var text: String? = null
        var title: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // For example, "isDropdown" sits fifth in options, so it returns 4. Any name not in
            // options returns -1.
            when (reader.selectName(options)) {
                0 -> buttonText = stringAdapter.fromJson(reader)
                1 -> helpText = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                // An explicit JSON null is rejected here with both the property name and the JSON
                // name.
                3 -> identifier = identifierAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("identifier", "identifier", reader)
                4 -> isDropdown = booleanAdapter.fromJson(reader)
                5 -> text = stringAdapter.fromJson(reader)
                6 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its value are both skipped so that the reader stays
                    // aligned for the next pair.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Unset optional properties stay null. A missing identifier throws missingProperty here,
        // after the whole object has been consumed.
        return FirstStepItem(
            buttonText = buttonText,
            helpText = helpText,
            icon = icon,
            identifier = identifier ?: throw JsonErrors.missingProperty("identifier", "identifier", reader),
            isDropdown = isDropdown,
            text = text,
            title = title
        )
    }

    /**
     * Writes all seven names in a fixed order, and each value goes through the same adapter used
     * for reading.
     */
    override fun toJson(writer: JsonWriter, value_: FirstStepItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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

    /**
     * 35 is exactly the length of "GeneratedJsonAdapter(FirstStepItem)".
     */
    override fun toString() = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("FirstStepItem")
        append(')')
    }
}
