/*
 * Reads and writes SignificantDayResponse with Moshi. fromJson matches the three JSON keys by
 * index, sends each value to a string or LotteryTag adapter and skips unknown keys. It then
 * requires all three fields before building the object. toJson writes the fields back under their
 * JSON names, not the property names.
 */
package cz.garrimex.loterie.solbevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.lottery.LotteryTag

class SignificantDayResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SignificantDayResponse>() {

    /**
     * Index order for selectName: imageUrlMobileApp 0, lottery 1, mobileAppText 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "imageUrlMobileApp",
            "lottery",
            "mobileAppText"
    )

    /**
     * Shared by imageUrl and completeText.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl"
    )

    private val lotteryTagAdapter: JsonAdapter<LotteryTag> = moshi.adapter(
            LotteryTag::class.java,
            emptySet(),
            "lottery"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SignificantDayResponse)"
    }

    override fun fromJson(
            reader: JsonReader
    ): SignificantDayResponse {
        var imageUrl: String? = null
        var lottery: LotteryTag? = null
        var completeText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options. Its name and value are skipped, so extra server
            // fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrlMobileApp",
                        reader
                )

                1 -> lottery = lotteryTagAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lottery",
                        "lottery",
                        reader
                )

                // The JSON text under mobileAppText becomes completeText. A JSON null here throws
                // at once, before the object is finished.
                2 -> completeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "completeText",
                        "mobileAppText",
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
        // An object with only "lottery" present fails on imageUrl first, because the checks run in
        // constructor argument order.
        return SignificantDayResponse(
                imageUrl = imageUrl ?: throw Util.missingProperty(
                        "imageUrl",
                        "imageUrlMobileApp",
                        reader
                ),
                lottery = lottery ?: throw Util.missingProperty(
                        "lottery",
                        "lottery",
                        reader
                ),
                completeText = completeText ?: throw Util.missingProperty(
                        "completeText",
                        "mobileAppText",
                        reader
                )
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value_: SignificantDayResponse?
    ) {
        // A null value is refused here. Wrapping the adapter in nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("imageUrlMobileApp")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("lottery")
        lotteryTagAdapter.toJson(writer, value_.lottery)

        writer.name("mobileAppText")
        stringAdapter.toJson(writer, value_.completeText)

        writer.endObject()
    }
}
