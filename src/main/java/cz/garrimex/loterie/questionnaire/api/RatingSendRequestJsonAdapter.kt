/*
 * Converts RatingSendRequest to and from a JSON object with five keys. Reading gathers each known
 * key into a nullable local, skips unknown ones, and uses an integer bitmask to track whether
 * source, the only defaulted field, was seen. When it was, the data class constructor is called
 * directly; otherwise a reflective constructor that accepts the mask fills in the default, and
 * that constructor is looked up once and cached in constructorRef. Writing always emits all five
 * keys, including source even when it holds its default.
 */
package cz.garrimex.loterie.questionnaire.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "NULLABLE_PROPERTY_TYPE",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
public class RatingSendRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RatingSendRequest>() {
    /**
     * Order matters: indexes 0 to 4 in fromJson map to these names in this sequence, and source
     * sitting at index 3 is why bit 3 of the mask is the one cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "playerId",
        "questionnaireGuid", "source", "value")

    /**
     * One String adapter is shared by comment, playerId, questionnaireGuid and source.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "value")

    // Cached synthetic constructor that fills in default parameter values
    @Volatile
    private var constructorRef: Constructor<RatingSendRequest>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RatingSendRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RatingSendRequest {
        // All bits start set, so every defaulted parameter counts as absent until it is read; only
        // bit 3, for source, is ever cleared.
        var mask0 = -1
        var comment: String? = null
        var playerId: String? = null
        var questionnaireGuid: String? = null
        var source: String? = null
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // As with the other keys, a null JSON value is rejected here, while a missing key
                // is detected only after endObject; a repeated key keeps its last value.
                0 -> comment = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("comment", "comment", reader)
                1 -> playerId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("playerId", "playerId", reader)
                2 -> questionnaireGuid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("questionnaireGuid", "questionnaireGuid", reader)
                3 -> {
                    source = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("source", "source", reader)
                    // Source was given, so its default must not be applied
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> value = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When source was read, mask0 becomes -1 and (1 shl 3).inv(), which is -9, exactly the
        // value compared here; any other result means source never appeared and its default is
        // needed.
        if (mask0 == (1 shl 3).inv()) {
            // Every defaulted parameter is present, call the constructor directly
            return RatingSendRequest(
                comment = comment ?:
                    throw Util.missingProperty("comment", "comment", reader),
                playerId = playerId ?:
                    throw Util.missingProperty("playerId", "playerId", reader),
                questionnaireGuid = questionnaireGuid ?:
                    throw Util.missingProperty("questionnaireGuid", "questionnaireGuid", reader),
                source = source as String,
                value = value ?:
                    throw Util.missingProperty("value__", "value", reader)
            )
        }
        // Two threads may both find the cache empty and both look the constructor up; each stores
        // an equivalent reference, so the only cost is a repeated lookup. The requested signature
        // is the five parameter types, then an Int for the mask, then the marker type.
        val localConstructor: Constructor<RatingSendRequest> = this.constructorRef
            ?: RatingSendRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the synthetic signature: the five parameters, then the mask, then
        // the marker. With source absent, mask0 stays -1 and source is null, so the constructor
        // substitutes "appGarrimex". Required fields are still checked here.
        return localConstructor.newInstance(
            comment ?: throw Util.missingProperty("comment", "comment", reader),
            playerId ?: throw Util.missingProperty("playerId", "playerId", reader),
            questionnaireGuid ?: throw Util.missingProperty("questionnaireGuid", "questionnaireGuid", reader),
            source,
            value ?: throw Util.missingProperty("value__", "value", reader),
            mask0,
            null
        )
    }

    /**
     * Field order in the output is fixed and does not depend on the order in which keys were read.
     */
    override fun toJson(writer: JsonWriter, value: RatingSendRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.name("playerId")
        stringAdapter.toJson(writer, value.playerId)
        writer.name("questionnaireGuid")
        stringAdapter.toJson(writer, value.questionnaireGuid)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
