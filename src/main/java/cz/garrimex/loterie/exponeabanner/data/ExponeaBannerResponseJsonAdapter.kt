/*
 * Parses and writes ExponeaBannerResponse as a JSON object with two required string keys, imageUrl
 * and link. fromJson reads keys in any order, skips unknown ones and fills each field through one
 * shared String adapter. Both fields are checked after the object closes. toJson always writes
 * imageUrl first, then link.
 */
package cz.garrimex.loterie.exponeabanner.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExponeaBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExponeaBannerResponse>() {
    /**
     * Index 0 selects imageUrl and index 1 selects link; -1 means an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "link")

    /**
     * One String adapter is reused for both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "imageUrl")

    override fun fromJson(reader: JsonReader): ExponeaBannerResponse {
        var imageUrl: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> imageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "imageUrl", reader
                )

                // A JSON null for either field fails at once, before the remaining keys are read.
                1 -> link = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
            }
        }
        reader.endObject()
        // The checks run in order, so when both keys are missing the error names imageUrl.
        if (imageUrl == null) throw Util.missingProperty("imageUrl", "imageUrl", reader)
        if (link == null) throw Util.missingProperty("link", "link", reader)
        return ExponeaBannerResponse(imageUrl, link)
    }

    override fun toJson(writer: JsonWriter, value_: ExponeaBannerResponse?) {
        // Null is refused; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        this.stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("link")
        this.stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * Capacity 43 equals the result's length: 21 + 21 + 1 characters.
     */
    override fun toString(): String = StringBuilder(43).apply {
        append(
            "GeneratedJsonAdapter("
        ).append("ExponeaBannerResponse").append(')')
    }.toString()
}
