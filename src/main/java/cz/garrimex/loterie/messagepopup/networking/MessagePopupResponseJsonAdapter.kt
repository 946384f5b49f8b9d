/*
 * Converts MessagePopupResponse to and from JSON. Each field goes through its own adapter, which
 * is fetched from the given Moshi once, when this object is built. fromJson collects the keys in
 * any order into nullable locals. Only after the object closes does it check that frequency and id
 * were both seen, so a missing required key fails at the end and not at the point where it would
 * have been. toJson writes all five keys in a fixed order, with nulls included.
 */
package cz.garrimex.loterie.messagepopup.networking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class MessagePopupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessagePopupResponse>() {
    /**
     * Position in this list is the branch number in fromJson, from "cta" at 0 to "onboardedBefore" at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cta", "frequency", "id", "images", "onboardedBefore")

    private val ctaAdapter: JsonAdapter<Cta?> = moshi.adapter<Cta?>(Cta::class.javaObjectType,
        emptySet(), "cta")

    /**
     * Looked up by the primitive int type because frequency is a non-null Int in
     * MessagePopupResponse.
     */
    private val frequencyAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "frequency")

    /**
     * Non-null String type, unlike the nullable String adapter used for onboardedBefore; a null
     * result for id is rejected in fromJson.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * Requested as a parameterized List of Image, so Moshi's collection adapter builds the list
     * and reads each element with the adapter Moshi resolves for Image.
     */
    private val imagesAdapter: JsonAdapter<List<Image>?> =
        moshi.adapter<List<Image>?>(Types.newParameterizedType(MutableList::class.java,
        Image::class.java), emptySet(), "images")

    private val onboardedBeforeAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.javaObjectType, emptySet(), "onboardedBefore")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessagePopupResponse").
        append(')')
    }

    override fun fromJson(reader: JsonReader): MessagePopupResponse {
        var cta: Cta? = null
        // Nullable even though the field is Int, so "key never seen" can be told apart from a real
        // 0 when the object is finished.
        var frequency: Int? = null
        var id: String? = null
        var images: List<Image>? = null
        var onboardedBefore: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cta = this.ctaAdapter.fromJson(reader)
                // A key present with JSON null fails here at once, using the reader's current
                // path; a key that is missing altogether gets through the loop and is caught when
                // the result is built.
                1 -> frequency = this.frequencyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("frequency", "frequency", reader)
                2 -> id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> images = this.imagesAdapter.fromJson(reader)
                4 -> onboardedBefore = this.onboardedBeforeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":"a"} leaves frequency null after the loop, so
        // missingProperty("frequency") is thrown; {"id":"a","frequency":2} gives cta, images and
        // onboardedBefore as null.
        return MessagePopupResponse(
            cta = cta,
            frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            images = images,
            onboardedBefore = onboardedBefore
        )
    }

    override fun toJson(writer: JsonWriter, value: MessagePopupResponse?) {
        // A null response is refused rather than written as JSON null; nullable uses need
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta")
        this.ctaAdapter.toJson(writer, value.cta)
        writer.name("frequency")
        // The non-null Int is passed through the Int adapter, so frequency is always written as a
        // number.
        this.frequencyAdapter.toJson(writer, value.frequency)
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("images")
        this.imagesAdapter.toJson(writer, value.images)
        writer.name("onboardedBefore")
        this.onboardedBeforeAdapter.toJson(writer, value.onboardedBefore)
        writer.endObject()
    }
}
