/*
 * Converts a BannerType, which is a required list of BannerSet objects plus an optional
 * BannerTypeCode, to and from JSON. Together with the BannerSet and Banner adapters, it forms a
 * nesting of type, then sets, then banners. Each level hands its children to adapters obtained
 * from Moshi. Any failure deep in a banner therefore aborts decoding of the whole BannerType.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.consent3.BannerTypeCode

public class BannerTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerType>() {
    private val options: Options = Options.of("BannerSets", "BannerTypeCode")

    /**
     * List<BannerSet> is requested as a parameterized type, because the plain List class would
     * lose the element type to erasure.
     */
    private val listOfBannerSetAdapter: JsonAdapter<List<BannerSet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BannerSet::class.java),
        emptySet(), "bannerSets")

    /**
     * BannerTypeCode is optional: both an absent key and a JSON null give a null code.
     */
    private val nullableBannerTypeCodeAdapter: JsonAdapter<BannerTypeCode?> =
        moshi.adapter(BannerTypeCode::class.java, emptySet(), "bannerTypeCode")

    /**
     * 32 = 21 for the prefix + 10 for "BannerType" + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BannerType").append(')')
    }

    public override fun fromJson(reader: JsonReader): BannerType {
        var bannerSets: List<BannerSet>? = null
        var bannerTypeCode: BannerTypeCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bannerSets = listOfBannerSetAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bannerSets", "BannerSets", reader)
                1 -> bannerTypeCode = nullableBannerTypeCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only BannerSets can fail here. For example, an object holding just BannerTypeCode throws
        // missingProperty.
        return BannerType(
            bannerSets = bannerSets ?: throw Util.missingProperty("bannerSets", "BannerSets",
                reader),
            bannerTypeCode = bannerTypeCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BannerType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BannerSets")
        listOfBannerSetAdapter.toJson(writer, value_.bannerSets)
        writer.name("BannerTypeCode")
        nullableBannerTypeCodeAdapter.toJson(writer, value_.bannerTypeCode)
        writer.endObject()
    }
}
