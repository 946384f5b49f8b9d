/*
 * Reads and writes LotterBannerRemote with Moshi. fromJson collects the four fields into nullable
 * locals while it walks the object's keys. Unknown keys are skipped. Only after the object closes
 * is each field checked for presence and the banner built. toJson writes the fields back under the
 * same JSON names, so "game" survives a round trip.
 */
package cz.garrimex.loterie.lotteries.banners.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag

class LotterBannerRemoteJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LotterBannerRemote>() {

    /**
     * The order of these names sets the selectName indices used below: deeplink 0, game 1,
     * imageUrl 2, isVisible 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "deeplink",
            "game",
            "imageUrl",
            "isVisible"
    )

    /**
     * One string adapter serves both deeplink and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "deeplink"
    )

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(
            LotteryTag::class.java,
            emptySet(),
            "lotteryTag"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isVisible"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(LotterBannerRemote)"
    }

    override fun fromJson(
            reader: JsonReader
    ): LotterBannerRemote {
        var deeplink: String? = null
        var lotteryTag: LotteryTag? = null
        var imageUrl: String? = null
        var isVisible: Boolean? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deeplink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deeplink",
                        "deeplink",
                        reader
                )

                // The error names both the Kotlin property (lotteryTag) and the JSON key (game),
                // so messages point at the right place in the payload.
                1 -> lotteryTag = lotteryTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lotteryTag",
                        "game",
                        reader
                )

                2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrl",
                        reader
                )

                3 -> isVisible =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "isVisible",
                                "isVisible",
                                reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // The checks run in field order, so when several keys are missing, the error names the
        // first of deeplink, lotteryTag, imageUrl and isVisible that is absent.
        return LotterBannerRemote(
                deeplink = deeplink ?: throw Util.missingProperty(
                        "deeplink",
                        "deeplink",
                        reader
                ),
                lotteryTag = lotteryTag ?: throw Util.missingProperty(
                        "lotteryTag",
                        "game",
                        reader
                ),
                imageUrl = imageUrl ?: throw Util.missingProperty(
                        "imageUrl",
                        "imageUrl",
                        reader
                ),
                isVisible = isVisible ?: throw Util.missingProperty(
                        "isVisible",
                        "isVisible",
                        reader
                )
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: LotterBannerRemote?
    ) {
        // A null value is refused here. Wrapping the adapter in nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)

        // The tag is written under "game", the same key fromJson reads, not under the property
        // name.
        writer.name("game")
        lotteryTagAdapter.toJson(writer, value_.lotteryTag)

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("isVisible")
        booleanAdapter.toJson(writer, value_.isVisible)

        writer.endObject()
    }
}
