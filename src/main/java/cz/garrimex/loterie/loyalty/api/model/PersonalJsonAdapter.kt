/*
 * Reads and writes Personal as a JSON object with "address" and "type". A missing address is an
 * error. A missing type leaves mask bit 1 set, which sends construction through the synthetic
 * defaults constructor so type becomes "PERSONAL".
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PersonalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Personal>() {
    /**
     * Position 0 maps to address and position 1 to type in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Looked up only on the first call that needs defaults, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<Personal>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Personal").append(')')
    }

    override fun fromJson(reader: JsonReader): Personal {
        var address: String? = null
        var type: String? = null
        // All bits start set, so every defaultable parameter begins as not supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    // Marks type as supplied: the mask becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"address":"x","type":"y"} passes this check and builds Personal directly.
        if (mask0 == 0xfffffffd.toInt()) {
            return Personal(
                    address = address ?: throw Util.missingProperty("address", "address", reader),
                    type = type as String
            )
        }
        val localConstructor = constructorRef ?:
                Personal::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }

        // For {"address":"x"}, the mask stays -1 and type stays null, so the constructor
        // substitutes "PERSONAL".
        return localConstructor.newInstance(
                address ?: throw Util.missingProperty("address", "address", reader),
                type,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: Personal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
