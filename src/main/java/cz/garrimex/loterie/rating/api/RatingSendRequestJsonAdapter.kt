/*
 * Converts RatingSendRequest to and from a JSON object of five keys, handing string and int values
 * to adapters taken from Moshi. fromJson collects values into nullable locals and uses a bit mask
 * to record whether the defaulted source key appeared. If it did, fromJson calls the normal
 * constructor. If not, it uses the defaults constructor found by reflection and caches it in
 * constructorRef. toJson always writes all five keys, source included.
 */
package cz.garrimex.loterie.rating.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RatingSendRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RatingSendRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "playerId", "questionnaireGuid", "source",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; threads racing past
     * a null value each perform the same lookup and store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<RatingSendRequest>? = null

    override fun fromJson(reader: JsonReader): RatingSendRequest {
        var comment: String? = null
        var playerId: String? = null
        var questionnaireGuid: String? = null
        var source: String? = null
        var value__: Int? = null
        reader.beginObject()
        // Starts as -1 (all bits set), and bit 3, worth 8, stands for source and is the only bit
        // ever cleared; after the loop mask0 is therefore either -1 or 8.inv(), which is -9.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                }
                1 -> {
                    playerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "playerId", reader)
                }
                2 -> {
                    questionnaireGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionnaireGuid",
                            "questionnaireGuid", reader)
                }
                3 -> {
                    source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                    // Clear the default-value bit of "source" (parameter index 3)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 8.inv() means source was read, so the plain constructor suffices; the cast
        // cannot fail because the source branch already rejected a JSON null.
        if (mask0 == 8.inv()) {
            return RatingSendRequest(
                    comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                    playerId = playerId ?: throw Util.missingProperty("playerId", "playerId", reader),
                    questionnaireGuid = questionnaireGuid ?: throw Util.missingProperty("questionnaireGuid",
                            "questionnaireGuid", reader),
                    source = source as String,
                    value = value__ ?: throw Util.missingProperty("value__", "value", reader)
            )
        } else {
            // Here source was absent. The defaults constructor takes the five values, the mask and
            // a marker, and uses the set bit to fill in "appGarrimex".
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    RatingSendRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the lookup's parameter order: five field values, the mask, then
            // null for the marker. Required fields are still checked here, so a missing comment,
            // playerId, questionnaireGuid or value throws missingProperty. source is passed as
            // null, which the set bit tells the constructor to disregard.
            return localConstructor.newInstance(
                            comment ?: throw Util.missingProperty("comment", "comment", reader),
                            playerId ?: throw Util.missingProperty("playerId", "playerId", reader),
                            questionnaireGuid ?: throw Util.missingProperty("questionnaireGuid", "questionnaireGuid",
                                    reader),
                            source,
                            value__ ?: throw Util.missingProperty("value__", "value", reader),
                            mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RatingSendRequest?) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
        // is what permits null values.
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
        // source is written even when it holds the default, so reading this output back takes the
        // plain-constructor path.
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RatingSendRequest").append(')')
    }
}
