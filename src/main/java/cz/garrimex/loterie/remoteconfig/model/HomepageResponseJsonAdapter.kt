/*
 * Reads and writes the top-level HomepageResponse object, whose only recognised key is homepage.
 * The list elements are read and written by whatever adapter Moshi supplies for
 * HomepageItemResponse.
 */
package cz.garrimex.loterie.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomepageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomepageResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("homepage")
    private val homepageAdapter: JsonAdapter<List<HomepageItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HomepageItemResponse::class.java), emptySet(), "homepage")

    override fun fromJson(reader: JsonReader): HomepageResponse {
        var homepage: List<HomepageItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for homepage throws at once; an empty array is accepted and
                    // yields an empty list.
                    homepage = homepageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homepage", "homepage", reader)
                }

                -1 -> {
                    // Any other top-level key is skipped along with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Thrown when the object closes without a homepage key; for example, {} fails here.
        return HomepageResponse(
            homepage = homepage ?: throw Util.missingProperty("homepage", "homepage", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomepageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homepage")
        homepageAdapter.toJson(writer, value_.homepage)
        writer.endObject()
    }

    override fun toString(): String {
        // Builds GeneratedJsonAdapter(HomepageResponse); 38 only presizes the buffer.
        return StringBuilder(38).apply {
            append("GeneratedJsonAdapter(").append("HomepageResponse").append(')')
        }.toString()
    }
}
