/*
 * Converts a BannerSet, which is a required list of Banner objects plus a required SetID, to and
 * from JSON. The list adapter is built from a parameterized List<Banner> type, so each element is
 * decoded by the adapter Moshi provides for Banner. Both keys must be present and non-null. An
 * empty array is accepted for Banners, because it decodes to an empty list rather than to null.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.consent3.BannerSetId

public class BannerSetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerSet>() {
    private val options: Options = Options.of("Banners", "SetID")

    /**
     * Element rules apply per banner, so one banner without LinkType or Source fails the whole
     * set.
     */
    private val listOfBannerAdapter: JsonAdapter<List<Banner>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
        "banners")

    private val bannerSetIdAdapter: JsonAdapter<BannerSetId> =
        moshi.adapter(BannerSetId::class.java, emptySet(), "setId")

    /**
     * 31 = 21 for the prefix + 9 for "BannerSet" + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BannerSet").append(')')
    }

    public override fun fromJson(reader: JsonReader): BannerSet {
        var banners: List<Banner>? = null
        var setId: BannerSetId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in place of the array is rejected here, while [] passes.
                0 -> banners = listOfBannerAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("banners", "Banners", reader)
                1 -> setId = bannerSetIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setId",
                    "SetID", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run after endObject in this order, so an absent Banners is
        // reported before an absent SetID.
        return BannerSet(
            banners = banners ?: throw Util.missingProperty("banners", "Banners", reader),
            setId = setId ?: throw Util.missingProperty("setId", "SetID", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BannerSet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Banners")
        listOfBannerAdapter.toJson(writer, value_.banners)
        writer.name("SetID")
        bannerSetIdAdapter.toJson(writer, value_.setId)
        writer.endObject()
    }
}
