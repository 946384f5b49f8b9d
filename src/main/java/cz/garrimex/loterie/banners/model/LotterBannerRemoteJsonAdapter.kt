/*
 * Moshi adapter for LotterBannerRemote that maps JSON keys to fields by position in a fixed
 * options list. Each value goes to a String, LotteryTag or Boolean adapter from the Moshi
 * instance. Reading gathers each field into a nullable local and then builds the object, so all
 * four keys are required but may come in any order. Writing emits the keys in a fixed order.
 */
package cz.garrimex.loterie.banners.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag

internal class LotterBannerRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<LotterBannerRemote>() {
    /**
     * selectName returns the index into this list, 0 for deeplink through 3 for isVisible, and -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "game", "imageUrl", "isVisible")

    /**
     * One String adapter serves both deeplink and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deeplink")

    /**
     * How a game value becomes a LotteryTag depends on the adapter Moshi resolves for that type.
     */
    private val lotteryTagAdapter: JsonAdapter<LotteryTag> =
            moshi.adapter<LotteryTag>(LotteryTag::class.java, emptySet(), "lotteryTag")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isVisible")

    public override fun fromJson(reader: JsonReader): LotterBannerRemote {
        var deeplink: String? = null
        var lotteryTag: LotteryTag? = null
        var imageUrl: String? = null
        var isVisible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deeplink = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deeplink", "deeplink", reader)
                // Error messages name the property lotteryTag together with the JSON key game.
                1 -> lotteryTag = lotteryTagAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lotteryTag", "game", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> isVisible = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isVisible", "isVisible", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so for input lacking both imageUrl and isVisible the
        // error reports imageUrl.
        return LotterBannerRemote(
            deeplink = deeplink ?: throw Util.missingProperty("deeplink", "deeplink", reader),
            lotteryTag = lotteryTag ?: throw Util.missingProperty("lotteryTag", "game", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LotterBannerRemote?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value_.deeplink)
        writer.name("game")
        lotteryTagAdapter.toJson(writer, value_.lotteryTag)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("isVisible")
        booleanAdapter.toJson(writer, value_.isVisible)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length of GeneratedJsonAdapter(LotterBannerRemote).
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("LotterBannerRemote").append(')') }
}
