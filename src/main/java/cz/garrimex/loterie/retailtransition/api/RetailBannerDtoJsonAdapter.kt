/*
 * Converts RetailBannerDto to and from JSON with Moshi's streaming reader and writer. fromJson
 * accepts keys in any order, sends each of the four known names to the shared string adapter, and
 * records in a bit mask which keys appeared. The mask chooses between the plain constructor and a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes all four
 * keys in a fixed order.
 */
package cz.garrimex.loterie.retailtransition.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ktlint")
internal class RetailBannerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RetailBannerDto>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("button_url",
            "button_label",
            "description",
            "title")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "buttonUrl")

    /**
     * Set on the first read that lacks a key; concurrent first reads may each do the reflective
     * lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RetailBannerDto>? = null

    /**
     * Capacity 37 is the exact length: a 21-character prefix, 15 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RetailBannerDto").append(')')
        }

    override fun fromJson(reader: JsonReader): RetailBannerDto {
        var buttonUrl: String? = null
        var buttonLabel: String? = null
        var description: String? = null
        var title: String? = null
        // All bits start set; reading a key clears its bit, and any bits still set later tell the
        // defaults constructor which parameters to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null is
                    // stored as null but still clears the bit.
                    buttonUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    buttonLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // selectName does not consume a name it cannot match, so both the name and its
                    // whole value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning all four keys were present; with only
        // title read the mask is -9, and the else branch runs.
        return if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            RetailBannerDto(
                buttonUrl = buttonUrl,
                buttonLabel = buttonLabel,
                description = description,
                title = title
            )
        } else {
            @Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
            val localConstructor: Constructor<RetailBannerDto> = this.constructorRef ?:
                RetailBannerDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter; the Kotlin defaults constructor uses
            // the declared null default for each field whose bit is still set.
            localConstructor.newInstance(
                buttonUrl,
                buttonLabel,
                description,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RetailBannerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button_url")
        stringAdapter.toJson(writer, value.buttonUrl)
        writer.name("button_label")
        stringAdapter.toJson(writer, value.buttonLabel)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
