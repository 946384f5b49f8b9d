/*
 * Converts HostPageConfig to and from JSON with Moshi's streaming reader and writer, mapping the
 * key newSolutionBy1tAndroid to isNewSolutionUsed. Reading matches names against a prebuilt
 * options table and passes the value to a primitive boolean adapter. Any other key is skipped, and
 * reading fails if the key is missing or its value is null. Writing emits an object holding only
 * that key.
 */
package cz.garrimex.loterie.user.hostpage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostPageConfigJsonAdapter(moshi: Moshi) : JsonAdapter<HostPageConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("newSolutionBy1tAndroid")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isNewSolutionUsed")
    
    override fun fromJson(reader: JsonReader): HostPageConfig = reader.run {
        var _isNewSolutionUsed: Boolean? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> _isNewSolutionUsed = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("isNewSolutionUsed", "newSolutionBy1tAndroid", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // This check comes after endObject, so the whole object is read before a missing key is
        // reported.
        HostPageConfig(_isNewSolutionUsed ?: throw Util.missingProperty("isNewSolutionUsed", "newSolutionBy1tAndroid", this))
    }
    
    override fun toJson(writer: JsonWriter, value_: HostPageConfig?) {
        if (value_ == null) {
            // A null value is rejected here; to write null, wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("newSolutionBy1tAndroid")
            booleanAdapter.toJson(this, value_.isNewSolutionUsed)
            endObject()
        }
    }
    
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("HostPageConfig").append(')')
        }
    }
}
