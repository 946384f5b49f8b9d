/*
 * Converts between a JSON object and BonusResponse in both directions, using Moshi adapters looked
 * up once from the Moshi instance at construction and reused on every call. fromJson walks the
 * object's properties in whatever order they arrive and matches each name against options. It then
 * dispatches by the matched index to that field's adapter and builds the response once the object
 * closes. toJson writes the same four names in a fixed order. BannerTypes is the one required
 * property, and the three error properties may be absent or null.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import cz.garrimex.lansaro.model.response.login.ErrorAdditionalInfo


class BonusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BonusResponse>() {

    /**
     * The when branches 0 to 3 in fromJson are tied to the position of each name here, so a new
     * name belongs at the end unless the branches are renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "BannerTypes",
        "ErrorCode",
        "ErrorMessage",
        "ErrorAdditionalInfo"
    )

    private val listOfBannerTypeAdapter: JsonAdapter<List<BannerType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, BannerType::class.java), emptySet(), "bannerTypes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

    private val nullableErrorAdditionalInfoAdapter: JsonAdapter<ErrorAdditionalInfo?> = moshi.adapter(ErrorAdditionalInfo::class.java, emptySet(), "errorAdditionalInfo")

    override fun fromJson(reader: JsonReader): BonusResponse {
        var bannerTypes: List<BannerType>? = null
        var errorCode: Int? = null
        var errorMessage: String? = null
        var errorAdditionalInfo: ErrorAdditionalInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, which is why
            // the -1 branch must skip the name before skipping the value.
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails here at once with unexpectedNull instead of reaching
                // the missing-property check after the loop, and a repeated key replaces the
                // earlier list.
                0 -> bannerTypes = this.listOfBannerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerTypes", "BannerTypes", reader)
                1 -> errorCode = this.nullableIntAdapter.fromJson(reader)
                2 -> errorMessage = this.nullableStringAdapter.fromJson(reader)
                3 -> errorAdditionalInfo = this.nullableErrorAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only an absent BannerTypes reaches this throw: {"ErrorCode": 5} fails here, while
        // {"BannerTypes": []} yields an empty list with all three error fields null.
        return BonusResponse(bannerTypes ?: throw Util.missingProperty("bannerTypes", "BannerTypes", reader), errorCode, errorMessage, errorAdditionalInfo)
    }

    /**
     * Every property name is written even when its value is null; whether the nulls actually
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, response: BonusResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BannerTypes")
        this.listOfBannerTypeAdapter.toJson(writer, response.bannerTypes)
        writer.name("ErrorCode")
        this.nullableIntAdapter.toJson(writer, response.errorCode)
        writer.name("ErrorMessage")
        this.nullableStringAdapter.toJson(writer, response.errorMessage)
        writer.name("ErrorAdditionalInfo")
        this.nullableErrorAdditionalInfoAdapter.toJson(writer, response.errorAdditionalInfo)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(BonusResponse)".toString()
}
