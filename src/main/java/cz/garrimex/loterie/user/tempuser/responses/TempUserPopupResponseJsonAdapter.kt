/*
 * Converts TempUserPopupResponse to and from a flat JSON object with twelve keys. The init block
 * resolves three shared adapters, one for strings, one for the FirstStepItem list and one for
 * booleans, and both fromJson and toJson reuse them. fromJson collects each known key into a
 * nullable local and builds the response at the end without requiring any key. toJson writes all
 * twelve keys back in a fixed order under the same names, so a read followed by a write keeps the
 * key names.
 */
package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TempUserPopupResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TempUserPopupResponse>() {
    /**
     * The position of each name here is the index that fromJson's when branches test, for example
     * "incentive" at 6 and "showPopup" at 11, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannerImage",
            "bannerTooltip", "firstStepBonusText", "firstStepItems", "firstStepText",
            "firstStepTitle", "incentive", "secondStepButtonText", "secondStepImage",
            "secondStepText", "secondStepTitle", "showPopup")

    /**
     * Shared by all nine string properties, since none of them carries a qualifier annotation.
     */
    private val stringAdapter: JsonAdapter<String>

    private val firstStepItemsAdapter: JsonAdapter<List<FirstStepItem>>

    /**
     * Used for both incentive and showPopup.
     */
    private val booleanAdapter: JsonAdapter<Boolean>

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TempUserPopupResponse").append(')')
    }

    /**
     * The three adapter fields have no initializers, so they must all be assigned here before
     * fromJson or toJson can use them.
     */
    init {
        val stringType = String::class.java
        val mSetOfString = emptySet<Annotation>()
        this.stringAdapter = moshi.adapter(stringType, mSetOfString, "bannerImage")

        // A parameterized List<FirstStepItem> type makes Moshi supply a list adapter that reads
        // each element with the FirstStepItem adapter, which a raw List class would not give.
        val firstStepItemsType = Types.newParameterizedType(List::class.java,
                FirstStepItem::class.java)
        val mSetOfListOfCzGarrimexLoterieUserTempuserPopupResponsesFirstStepItem = emptySet<Annotation>()
        this.firstStepItemsAdapter = moshi.adapter(firstStepItemsType,
                mSetOfListOfCzGarrimexLoterieUserTempuserPopupResponsesFirstStepItem, "firstStepItems")

        // boxed java.lang.Boolean so that JSON nulls are accepted
        val booleanType = Boolean::class.javaObjectType
        val mSetOfBoolean = emptySet<Annotation>()
        this.booleanAdapter = moshi.adapter(booleanType, mSetOfBoolean, "incentive")
    }

    /**
     * Every local starts as null and keeps that value when its key is absent, so an empty object
     * {} yields a response with all twelve properties null; no key is checked for presence.
     */
    override fun fromJson(mreader: JsonReader): TempUserPopupResponse {
        var bannerImage: String? = null
        var bannerTooltip: String? = null
        var firstStepBonusText: String? = null
        var firstStepItems: List<FirstStepItem>? = null
        var firstStepText: String? = null
        var firstStepTitle: String? = null
        var incentive: Boolean? = null
        var secondStepButtonText: String? = null
        var secondStepImage: String? = null
        var secondStepText: String? = null
        var secondStepTitle: String? = null
        var showPopup: Boolean? = null
        mreader.beginObject()
        while (mreader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins, so {"showPopup":
            // true, "showPopup": false} gives false.
            when (mreader.selectName(options)) {
                0 -> bannerImage = stringAdapter.fromJson(mreader)
                1 -> bannerTooltip = stringAdapter.fromJson(mreader)
                2 -> firstStepBonusText = stringAdapter.fromJson(mreader)
                3 -> firstStepItems = firstStepItemsAdapter.fromJson(mreader)
                4 -> firstStepText = stringAdapter.fromJson(mreader)
                5 -> firstStepTitle = stringAdapter.fromJson(mreader)
                6 -> incentive = booleanAdapter.fromJson(mreader)
                7 -> secondStepButtonText = stringAdapter.fromJson(mreader)
                8 -> secondStepImage = stringAdapter.fromJson(mreader)
                9 -> secondStepText = stringAdapter.fromJson(mreader)
                10 -> secondStepTitle = stringAdapter.fromJson(mreader)
                11 -> showPopup = booleanAdapter.fromJson(mreader)
                -1 -> {
                    // Unknown keys return -1, and both the name and its whole value, even a nested
                    // object or array, are consumed so that the loop stays aligned with the next
                    // key.
                    mreader.skipName()
                    mreader.skipValue()
                }
            }
        }
        mreader.endObject()
        // The local read from the "bannerTooltip" key is passed to the property named
        // bannerTooltipText.
        return TempUserPopupResponse(
                bannerImage = bannerImage,
                bannerTooltipText = bannerTooltip,
                firstStepBonusText = firstStepBonusText,
                firstStepItems = firstStepItems,
                firstStepText = firstStepText,
                firstStepTitle = firstStepTitle,
                incentive = incentive,
                secondStepButtonText = secondStepButtonText,
                secondStepImage = secondStepImage,
                secondStepText = secondStepText,
                secondStepTitle = secondStepTitle,
                showPopup = showPopup
        )
    }

    /**
     * A null response is rejected rather than written as JSON null; wrapping this adapter with
     * nullSafe is the way to allow null.
     */
    override fun toJson(mwriter: JsonWriter, mvalue: TempUserPopupResponse?) {
        if (mvalue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the twelve names is written, even when its property is null, and each is spelled
        // the same as in options so that fromJson can read the output back.
        mwriter.beginObject()
        mwriter.name("bannerImage")
        stringAdapter.toJson(mwriter, mvalue.bannerImage)
        // The property bannerTooltipText is written under the JSON key "bannerTooltip", matching
        // the key that fromJson reads.
        mwriter.name("bannerTooltip")
        stringAdapter.toJson(mwriter, mvalue.bannerTooltipText)
        mwriter.name("firstStepBonusText")
        stringAdapter.toJson(mwriter, mvalue.firstStepBonusText)
        mwriter.name("firstStepItems")
        firstStepItemsAdapter.toJson(mwriter, mvalue.firstStepItems)
        mwriter.name("firstStepText")
        stringAdapter.toJson(mwriter, mvalue.firstStepText)
        mwriter.name("firstStepTitle")
        stringAdapter.toJson(mwriter, mvalue.firstStepTitle)
        mwriter.name("incentive")
        booleanAdapter.toJson(mwriter, mvalue.incentive)
        mwriter.name("secondStepButtonText")
        stringAdapter.toJson(mwriter, mvalue.secondStepButtonText)
        mwriter.name("secondStepImage")
        stringAdapter.toJson(mwriter, mvalue.secondStepImage)
        mwriter.name("secondStepText")
        stringAdapter.toJson(mwriter, mvalue.secondStepText)
        mwriter.name("secondStepTitle")
        stringAdapter.toJson(mwriter, mvalue.secondStepTitle)
        mwriter.name("showPopup")
        booleanAdapter.toJson(mwriter, mvalue.showPopup)
        mwriter.endObject()
    }
}
