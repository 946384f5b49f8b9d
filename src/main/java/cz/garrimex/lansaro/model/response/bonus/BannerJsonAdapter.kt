/*
 * Converts a Banner to and from a JSON object keyed GameID, LinkType, Source, TargetURL and the
 * two ActionButton texts. LinkType and Source are required and non-null; the other four may be
 * absent or null. fromJson rejects a JSON null for a required key as soon as it reads it. It
 * rejects a missing required key only after endObject. toJson writes all six keys in the same
 * order as the options list.
 */
package cz.garrimex.lansaro.model.response.bonus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.consent3.LinkType

public class BannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Banner>() {
    /**
     * The indices 0 to 5 of these names drive the branches in fromJson, so reordering the names
     * requires renumbering the branches.
     */
    private val options: Options = Options.of("GameID", "LinkType", "Source", "TargetURL",
        "ActionButtonPositiveText", "ActionButtonNegativeText")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "gameId")

    private val linkTypeAdapter: JsonAdapter<LinkType> = moshi.adapter(LinkType::class.java,
        emptySet(), "linkType")

    /**
     * This non-null String adapter is used only for Source. The nullable adapter below serves
     * TargetURL and both button texts, even though it is labelled targetUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "source")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "targetUrl")

    /**
     * 28 = 21 for the prefix + 6 for "Banner" + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Banner").append(')')
    }

    public override fun fromJson(reader: JsonReader): Banner {
        var gameId: Int? = null
        var linkType: LinkType? = null
        var source: String? = null
        var targetUrl: String? = null
        var buttonPositiveText: String? = null
        var buttonNegativeText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId = nullableIntAdapter.fromJson(reader)
                // LinkType values are decoded by whichever adapter Moshi supplies for LinkType; a
                // JSON null is rejected here.
                1 -> linkType = linkTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("linkType", "LinkType", reader)
                2 -> source = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source",
                    "Source", reader)
                // TargetURL and both button texts accept an explicit JSON null as well as a
                // missing key.
                3 -> targetUrl = nullableStringAdapter.fromJson(reader)
                4 -> buttonPositiveText = nullableStringAdapter.fromJson(reader)
                5 -> buttonNegativeText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Banner(
            gameId = gameId,
            linkType = linkType ?: throw Util.missingProperty("linkType", "LinkType", reader),
            source = source ?: throw Util.missingProperty("source", "Source", reader),
            targetUrl = targetUrl,
            buttonPositiveText = buttonPositiveText,
            buttonNegativeText = buttonNegativeText
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GameID")
        nullableIntAdapter.toJson(writer, value_.gameId)
        writer.name("LinkType")
        linkTypeAdapter.toJson(writer, value_.linkType)
        writer.name("Source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("TargetURL")
        nullableStringAdapter.toJson(writer, value_.targetUrl)
        writer.name("ActionButtonPositiveText")
        nullableStringAdapter.toJson(writer, value_.buttonPositiveText)
        writer.name("ActionButtonNegativeText")
        nullableStringAdapter.toJson(writer, value_.buttonNegativeText)
        writer.endObject()
    }
}
