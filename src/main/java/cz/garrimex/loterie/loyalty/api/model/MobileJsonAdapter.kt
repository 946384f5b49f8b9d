/*
 * Converts Mobile objects to and from JSON objects with the keys "number" and "type". fromJson
 * tracks in a bit mask whether "type" appeared. If it did, fromJson calls the constructor
 * directly; if not, it goes through a cached reflective constructor so Kotlin fills in the
 * default.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class MobileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Mobile>() {
    /**
     * selectName returns positions in this list, so branch 0 is "number" and branch 1 is "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "number")

    /**
     * Volatile so other threads see the cached lookup; if two threads race, the lookup just runs
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<Mobile>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Mobile").append(')')
    }

    override fun fromJson(reader: JsonReader): Mobile {
        var number: String? = null
        var type: String? = null
        // Each set bit marks a parameter still to be defaulted; -1 means every bit is set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "number", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    // Clearing bit 1 marks the second parameter, type, as supplied, so -1 becomes
                    // 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only after "type" was read, so the cast cannot see null.
        if (mask0 == 0xfffffffd.toInt()) {
            return Mobile(
                    number = number ?: throw Util.missingProperty("number", "number", reader),
                    type = type as String
            )
        }
        val localConstructor = constructorRef ?:
                Mobile::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }

        // With mask -1 and type null, the synthetic constructor applies type's default; the last
        // null fills the marker slot.
        return localConstructor.newInstance(
                number ?: throw Util.missingProperty("number", "number", reader),
                type,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Mobile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
