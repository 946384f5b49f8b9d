/*
 * Translates a personal-details JSON object to PersonalDetails and back, covering nine properties
 * with four Moshi adapters resolved once at construction. fromJson scans the properties in any
 * order, dispatching on each name's index in options, and constructs the result after the closing
 * brace. Balance is the only required value. It uses a non-null primitive double adapter and is
 * checked both for an explicit null and for absence, while every other field may be missing or
 * null. toJson writes all nine names in the options order.
 */
package cz.garrimex.lansaro.model.response.login

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import app.consent3.PlayerRestriction as PlayerLimitedAccess


class PersonalDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "FirstName",
        "LastName",
        "PlayerID",
        "CurrencyCode",
        "Balance",
        "LanguageCode",
        "LastLoginDate",
        "BonusPolicyID",
        "PlayerLimitedAccess"
    )

    /**
     * One adapter serves all six string properties, from FirstName through LastLoginDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstname")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "bonusId")

    /**
     * Built for the primitive double type; the local balance in fromJson is nullable only so the
     * code can tell whether Balance was seen.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(java.lang.Double.TYPE, emptySet(), "balance")

    private val nullablePlayerLimitedAccessAdapter: JsonAdapter<PlayerLimitedAccess?> = moshi.adapter(PlayerLimitedAccess::class.java, emptySet(), "playerLimitedAccess")

    override fun fromJson(reader: JsonReader): PersonalDetails {
        var firstname: String? = null
        var lastname: String? = null
        var playerId: String? = null
        var currencyCode: String? = null
        var balance: Double? = null
        var languageCode: String? = null
        var lastLoginDate: String? = null
        var bonusPolicyId: Int? = null
        var playerLimitedAccess: PlayerLimitedAccess? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> firstname = this.nullableStringAdapter.fromJson(reader)
                1 -> lastname = this.nullableStringAdapter.fromJson(reader)
                2 -> playerId = this.nullableStringAdapter.fromJson(reader)
                3 -> currencyCode = this.nullableStringAdapter.fromJson(reader)
                // {"Balance": null} fails here with unexpectedNull, naming both the Kotlin
                // property and the JSON key.
                4 -> balance = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "Balance", reader)
                5 -> languageCode = this.nullableStringAdapter.fromJson(reader)
                6 -> lastLoginDate = this.nullableStringAdapter.fromJson(reader)
                // The value read from BonusPolicyID is written back in toJson from the bonusId
                // property under the same key.
                7 -> bonusPolicyId = this.nullableIntAdapter.fromJson(reader)
                8 -> playerLimitedAccess = this.nullablePlayerLimitedAccessAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property check runs only after the whole object has been read, so
        // {"FirstName": "A"} is consumed completely before failing. Every other argument passes
        // through exactly as read, null when absent.
        return PersonalDetails(firstname, lastname, playerId, currencyCode, balance ?: throw Util.missingProperty("balance", "Balance", reader), languageCode, lastLoginDate, bonusPolicyId, playerLimitedAccess)
    }

    override fun toJson(writer: JsonWriter, personalDetails: PersonalDetails?) {
        if (personalDetails == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FirstName")
        this.nullableStringAdapter.toJson(writer, personalDetails.firstname)
        writer.name("LastName")
        this.nullableStringAdapter.toJson(writer, personalDetails.lastname)
        writer.name("PlayerID")
        this.nullableStringAdapter.toJson(writer, personalDetails.playerId)
        writer.name("CurrencyCode")
        this.nullableStringAdapter.toJson(writer, personalDetails.currencyCode)
        writer.name("Balance")
        // The non-null balance is boxed to match the Double type parameter of doubleAdapter.
        this.doubleAdapter.toJson(writer, java.lang.Double.valueOf(personalDetails.balance))
        writer.name("LanguageCode")
        this.nullableStringAdapter.toJson(writer, personalDetails.languageCode)
        writer.name("LastLoginDate")
        this.nullableStringAdapter.toJson(writer, personalDetails.lastLoginDate)
        writer.name("BonusPolicyID")
        this.nullableIntAdapter.toJson(writer, personalDetails.bonusId)
        writer.name("PlayerLimitedAccess")
        this.nullablePlayerLimitedAccessAdapter.toJson(writer, personalDetails.playerLimitedAccess)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(PersonalDetails)".toString()
}
