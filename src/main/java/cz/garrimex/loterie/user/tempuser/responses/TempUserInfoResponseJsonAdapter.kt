/*
 * Converts TempUserInfoResponse to and from a JSON object with the keys "Header" and
 * "TempAccountStatus", delegating each value to an adapter that Moshi resolves when this one is
 * built. Reading requires a non-null Header and leaves the status nullable. Writing emits both
 * keys in a fixed order.
 */
package cz.garrimex.loterie.user.tempuser.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cz.garrimex.loterie.userdb.model.AccountStatus

class TempUserInfoResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TempUserInfoResponse>() {
    /**
     * Each key's index in this list is the number that selectName returns and that fromJson's when
     * branches match, so reordering the list without changing the branches would send values into
     * the wrong variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Header",
            "TempAccountStatus")

    private val headerAdapter: JsonAdapter<TempUserInfoHeader> = moshi.adapter(TempUserInfoHeader::class.java, emptySet(),
            "header")

    private val accountStatusAdapter: JsonAdapter<AccountStatus> = moshi.adapter(AccountStatus::class.java, emptySet(),
            "accountStatus")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TempUserInfoResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TempUserInfoResponse {
        var header_: TempUserInfoHeader? = null
        var accountStatus: AccountStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "Header": null fails at once with a JsonDataException rather than
                // being treated as absent.
                0 -> header_ = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                        "Header", reader)
                // The status may be missing or JSON null and stays null in the result; a repeated
                // key overwrites the earlier value.
                1 -> accountStatus = accountStatusAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body such as {"TempAccountStatus": ...} with no Header key leaves header_ null here
        // and throws instead of building a response.
        return TempUserInfoResponse(
                header = header_ ?: throw Util.missingProperty("header_", "Header", reader),
                accountStatus = accountStatus
        )
    }

    /**
     * A null response is rejected rather than written as JSON null, so callers needing that must
     * use the nullSafe wrapper the message names.
     */
    override fun toJson(mwriter: JsonWriter, mvalue: TempUserInfoResponse?) {
        if (mvalue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        mwriter.beginObject()
        mwriter.name("Header")
        headerAdapter.toJson(mwriter, mvalue.header)
        mwriter.name("TempAccountStatus")
        accountStatusAdapter.toJson(mwriter, mvalue.accountStatus)
        mwriter.endObject()
    }
}
