/*
 * Reads and writes AmlPopUpResponse as a JSON object of thirty named fields with Moshi. fromJson
 * matches each key against options by index, keeps each value in a local variable, skips unknown
 * keys, and builds the response once the object ends. toJson writes every field back under the
 * same names. Most fields are nullable strings and showNotification is a nullable boolean, while
 * isAfterDeadline, incentive and showPopup must be present and non-null. The three adapters are
 * created once from the Moshi instance and shared by both directions.
 */
package cz.garrimex.loterie.user.aml.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AmlPopUpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AmlPopUpResponse>() {
    /**
     * Key order sets the indices that selectName returns, so position 0 is bannerImage and 29 is
     * thirdStepTitle; inserting or reordering a name shifts every branch in fromJson, and those
     * branches must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerImage", "bannerLink",
        "firstStepBonus", "firstStepBonusText", "firstStepButtonLink", "firstStepButtonText",
        "firstStepMoreInfoLink", "firstStepMoreInfoLinkCDD", "firstStepMoreInfoLinkAML", "firstStepMoreInfoText",
        "firstStepText", "firstStepTextUnder", "firstStepTitle",
        "isAfterDeadline", "incentive",
        "notificationText", "notificationTextCDD", "notificationTextAML",
        "secondStepButtonLink", "secondStepButtonText", "secondStepText", "secondStepTitle",
        "showNotification", "showPopup",
        "thirdStepBonusText", "thirdStepButtonLink", "thirdStepButtonText", "thirdStepLinkText",
        "thirdStepText", "thirdStepTitle",
    )

    /**
     * One String adapter serves all 26 string fields, and a JSON null comes back as null rather
     * than failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bannerImage")
    /**
     * Used for the three required booleans; its result can still be null on a JSON null, which is
     * why each read is followed by an explicit null check.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isAfterDeadline")
    /**
     * Boxed boolean type, so showNotification can carry null in both directions without the
     * required-field checks.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showNotification")

    /**
     * Duplicate keys are not rejected: a later occurrence overwrites the value read earlier. An
     * empty object {} fails at construction on isAfterDeadline, because that is the first required
     * argument evaluated.
     */
    override fun fromJson(reader: JsonReader): AmlPopUpResponse {
        reader.beginObject()
        // Every field starts as null, so an absent string key simply stays null; for the required
        // booleans, null here instead means the key has not been seen yet.
        var bannerImage: String? = null
        var bannerLink: String? = null
        var firstStepBonus: String? = null
        var firstStepBonusText: String? = null
        var firstStepButtonLink: String? = null
        var firstStepButtonText: String? = null
        var firstStepMoreInfoLink: String? = null
        var firstStepMoreInfoLinkCDD: String? = null
        var firstStepMoreInfoLinkAML: String? = null
        var firstStepMoreInfoText: String? = null
        var firstStepText: String? = null
        var firstStepTextUnder: String? = null
        var firstStepTitle: String? = null
        var isAfterDeadline: Boolean? = null
        var incentive: Boolean? = null
        var notificationText: String? = null
        var notificationTextCDD: String? = null
        var notificationTextAML: String? = null
        var secondStepButtonLink: String? = null
        var secondStepButtonText: String? = null
        var secondStepText: String? = null
        var secondStepTitle: String? = null
        var showNotification: Boolean? = null
        var showPopup: Boolean? = null
        var thirdStepBonusText: String? = null
        var thirdStepButtonLink: String? = null
        var thirdStepButtonText: String? = null
        var thirdStepLinkText: String? = null
        var thirdStepText: String? = null
        var thirdStepTitle: String? = null

        while (reader.hasNext()) {
            // selectName consumes the key when it matches and returns its index in options; when
            // there is no match it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> bannerImage = stringAdapter.fromJson(reader)
                1 -> bannerLink = stringAdapter.fromJson(reader)
                2 -> firstStepBonus = stringAdapter.fromJson(reader)
                3 -> firstStepBonusText = stringAdapter.fromJson(reader)
                4 -> firstStepButtonLink = stringAdapter.fromJson(reader)
                5 -> firstStepButtonText = stringAdapter.fromJson(reader)
                6 -> firstStepMoreInfoLink = stringAdapter.fromJson(reader)
                7 -> firstStepMoreInfoLinkCDD = stringAdapter.fromJson(reader)
                8 -> firstStepMoreInfoLinkAML = stringAdapter.fromJson(reader)
                9 -> firstStepMoreInfoText = stringAdapter.fromJson(reader)
                10 -> firstStepText = stringAdapter.fromJson(reader)
                11 -> firstStepTextUnder = stringAdapter.fromJson(reader)
                12 -> firstStepTitle = stringAdapter.fromJson(reader)
                // A present but null isAfterDeadline fails here with unexpectedNull, while an
                // absent one fails later with missingProperty; incentive and showPopup follow the
                // same rule.
                13 -> isAfterDeadline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAfterDeadline", "isAfterDeadline", reader)
                14 -> incentive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("incentive", "incentive", reader)
                15 -> notificationText = stringAdapter.fromJson(reader)
                16 -> notificationTextCDD = stringAdapter.fromJson(reader)
                17 -> notificationTextAML = stringAdapter.fromJson(reader)
                18 -> secondStepButtonLink = stringAdapter.fromJson(reader)
                19 -> secondStepButtonText = stringAdapter.fromJson(reader)
                20 -> secondStepText = stringAdapter.fromJson(reader)
                21 -> secondStepTitle = stringAdapter.fromJson(reader)
                // showNotification accepts null and is also left null when the key is missing.
                22 -> showNotification = nullableBooleanAdapter.fromJson(reader)
                23 -> showPopup = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showPopup", "showPopup", reader)
                24 -> thirdStepBonusText = stringAdapter.fromJson(reader)
                25 -> thirdStepButtonLink = stringAdapter.fromJson(reader)
                26 -> thirdStepButtonText = stringAdapter.fromJson(reader)
                27 -> thirdStepLinkText = stringAdapter.fromJson(reader)
                28 -> thirdStepText = stringAdapter.fromJson(reader)
                29 -> thirdStepTitle = stringAdapter.fromJson(reader)

                -1 -> {
                    // The unmatched name is skipped first and then its whole value, so an extra
                    // key such as "foo": [1, 2] is discarded without affecting any field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional in options order, so they must follow the constructor's
        // parameter order. Example: {"isAfterDeadline": true, "incentive": false, "showPopup":
        // true} yields a response with those three flags and every other field null.
        return AmlPopUpResponse(
            bannerImage, bannerLink,
            firstStepBonus, firstStepBonusText, firstStepButtonLink, firstStepButtonText,
            firstStepMoreInfoLink, firstStepMoreInfoLinkCDD, firstStepMoreInfoLinkAML, firstStepMoreInfoText,
            firstStepText, firstStepTextUnder, firstStepTitle,
            isAfterDeadline ?: throw Util.missingProperty("isAfterDeadline", "isAfterDeadline", reader),
            incentive ?: throw Util.missingProperty("incentive", "incentive", reader),
            notificationText, notificationTextCDD, notificationTextAML,
            secondStepButtonLink, secondStepButtonText, secondStepText, secondStepTitle,
            showNotification, showPopup ?: throw Util.missingProperty("showPopup", "showPopup", reader),
            thirdStepBonusText, thirdStepButtonLink, thirdStepButtonText, thirdStepLinkText,
            thirdStepText, thirdStepTitle,
        )
    }

    /**
     * A null value is rejected with an exception instead of being written as JSON null. Names are
     * handed to the writer in options order and are exactly the keys fromJson selects, so its
     * output can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value: AmlPopUpResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerImage")
        stringAdapter.toJson(writer, value.bannerImage)

        writer.name("bannerLink")
        stringAdapter.toJson(writer, value.bannerLink)

        writer.name("firstStepBonus")
        stringAdapter.toJson(writer, value.firstStepBonus)

        writer.name("firstStepBonusText")
        stringAdapter.toJson(writer, value.firstStepBonusText)

        writer.name("firstStepButtonLink")
        stringAdapter.toJson(writer, value.firstStepButtonLink)

        writer.name("firstStepButtonText")
        stringAdapter.toJson(writer, value.firstStepButtonText)

        writer.name("firstStepMoreInfoLink")
        stringAdapter.toJson(writer, value.firstStepMoreInfoLink)

        writer.name("firstStepMoreInfoLinkCDD")
        stringAdapter.toJson(writer, value.firstStepMoreInfoLinkCDD)

        writer.name("firstStepMoreInfoLinkAML")
        stringAdapter.toJson(writer, value.firstStepMoreInfoLinkAML)

        writer.name("firstStepMoreInfoText")
        stringAdapter.toJson(writer, value.firstStepMoreInfoText)

        writer.name("firstStepText")
        stringAdapter.toJson(writer, value.firstStepText)

        writer.name("firstStepTextUnder")
        stringAdapter.toJson(writer, value.firstStepTextUnder)

        writer.name("firstStepTitle")
        stringAdapter.toJson(writer, value.firstStepTitle)

        writer.name("isAfterDeadline")
        booleanAdapter.toJson(writer, value.isAfterDeadline)

        writer.name("incentive")
        booleanAdapter.toJson(writer, value.incentive)

        writer.name("notificationText")
        stringAdapter.toJson(writer, value.notificationText)

        writer.name("notificationTextCDD")
        stringAdapter.toJson(writer, value.notificationTextCDD)

        writer.name("notificationTextAML")
        stringAdapter.toJson(writer, value.notificationTextAML)

        writer.name("secondStepButtonLink")
        stringAdapter.toJson(writer, value.secondStepButtonLink)

        writer.name("secondStepButtonText")
        stringAdapter.toJson(writer, value.secondStepButtonText)

        writer.name("secondStepText")
        stringAdapter.toJson(writer, value.secondStepText)

        writer.name("secondStepTitle")
        stringAdapter.toJson(writer, value.secondStepTitle)

        writer.name("showNotification")
        // showNotification goes through the boxed adapter, so a null value is passed to the writer
        // instead of failing.
        nullableBooleanAdapter.toJson(writer, value.showNotification)

        writer.name("showPopup")
        booleanAdapter.toJson(writer, value.showPopup)

        writer.name("thirdStepBonusText")
        stringAdapter.toJson(writer, value.thirdStepBonusText)

        writer.name("thirdStepButtonLink")
        stringAdapter.toJson(writer, value.thirdStepButtonLink)

        writer.name("thirdStepButtonText")
        stringAdapter.toJson(writer, value.thirdStepButtonText)

        writer.name("thirdStepLinkText")
        stringAdapter.toJson(writer, value.thirdStepLinkText)

        writer.name("thirdStepText")
        stringAdapter.toJson(writer, value.thirdStepText)

        writer.name("thirdStepTitle")
        stringAdapter.toJson(writer, value.thirdStepTitle)

        writer.endObject()
    }

    /**
     * Fixed label naming the handled type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AmlPopUpResponse)"
    }
}
