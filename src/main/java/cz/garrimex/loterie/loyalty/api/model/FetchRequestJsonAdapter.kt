/*
 * Converts FetchRequest to and from a JSON object with the keys type and value. While reading,
 * mask0 records whether type was present, so the adapter either calls the plain constructor or
 * falls back to Kotlin's default-argument constructor, which fills in CARD_ID.
 */
package cz.garrimex.loterie.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FetchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FetchRequest>() {

    @Volatile
    private var constructorRef: Constructor<FetchRequest>? = null

    private val options = JsonReader.Options.of("type", "value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): FetchRequest? {
        var type: String? = null
        var value: String? = null
        // Bit 0 stands for the type parameter, and a set bit tells the default-argument
        // constructor to use the declared default, so starting at -1 means everything defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for type throws rather than falling back to CARD_ID;
                    // clearing bit 0 turns -1 into -2.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means type was read, so the cast below cannot fail and the ordinary constructor is
        // enough.
        if (mask0 == -2) {
            return FetchRequest(
                type = type as String,
                value = value ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val constructor: Constructor<FetchRequest> = this.constructorRef
                ?: FetchRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // type is still null here, but bit 0 of mask0 is set, so the constructor ignores it
            // and uses CARD_ID; the trailing null fills the marker parameter.
            return constructor.newInstance(
                type,
                value ?: throw Util.missingProperty("value__", "value", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FetchRequest)"
}
