/*
 * Converts MatchResponse to and from JSON with Moshi. fromJson reads keys in any order into
 * nullable locals, matching names through one Options table, and builds the object only after the
 * closing brace, failing if a required key never appeared. toJson writes every property in a fixed
 * order. The String, Int? and Int adapters are fetched once from the Moshi instance at
 * construction and reused on every call.
 */
package cz.garrimex.loterie.drawinfoapi.model.response.draw.detail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchResponse>() {

    /**
     * The position of each name must match the when branches in fromJson, because selectName
     * returns that index: "homeTeam" gives 3 and "tendence2" gives 10. Reordering this list
     * without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("awayTeam",
            "awayTeamScore", "competitionName", "homeTeam", "homeTeamScore", "id", "matchId",
            "result", "tendence0", "tendence1", "tendence2")

    /**
     * Shared by awayTeam, competitionName and homeTeam.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "awayTeam")

    /**
     * Int::class.javaObjectType asks for the boxed Integer, so this adapter can carry null for
     * awayTeamScore, homeTeamScore and result.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "awayTeamScore")

    /**
     * Int::class.java is the primitive int type, used for id, matchId and the three tendence keys,
     * none of which may be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "id")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MatchResponse").append(')') }

    /**
     * Each local stays null until its key is read, so null later means the key never appeared. A
     * key that appears twice keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): MatchResponse {
        var awayTeam: String? = null
        var awayTeamScore: Int? = null
        var competitionName: String? = null
        var homeTeam: String? = null
        var homeTeamScore: Int? = null
        var id: Int? = null
        var matchId: Int? = null
        var result: Int? = null
        var tendency0: Int? = null
        var tendency1: Int? = null
        var tendency2: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once, naming both the Kotlin property
                // and the JSON key.
                0 -> awayTeam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
                        "awayTeam", reader)
                // A JSON null here leaves the local null, the same state as an absent key, so the
                // two cases cannot be told apart afterwards.
                1 -> awayTeamScore = nullableIntAdapter.fromJson(reader)
                2 -> competitionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionName",
                        "competitionName", reader)
                3 -> homeTeam = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
                        "homeTeam", reader)
                4 -> homeTeamScore = nullableIntAdapter.fromJson(reader)
                5 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                6 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId",
                        "matchId", reader)
                7 -> result = nullableIntAdapter.fromJson(reader)
                // From here on the Kotlin name (tendency0) and the JSON name (tendence0) differ,
                // and both are passed so the error shows each one.
                8 -> tendency0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tendency0",
                        "tendence0", reader)
                9 -> tendency1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tendency1",
                        "tendence1", reader)
                10 -> tendency2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tendency2",
                        "tendence2", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must run first.
                    // skipValue then drops the whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the object is closed, so a null in one still
        // fails early, but an absent key is found only here.
        reader.endObject()
        // A required key that never appeared throws missingProperty. For example, an object that
        // has every key but matchId fails on matchId. The optional fields pass through as null.
        return MatchResponse(
                awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "awayTeam", reader),
                awayTeamScore = awayTeamScore,
                competitionName = competitionName ?: throw Util.missingProperty("competitionName",
                        "competitionName", reader),
                homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
                homeTeamScore = homeTeamScore,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
                result = result,
                tendency0 = tendency0 ?: throw Util.missingProperty("tendency0", "tendence0", reader),
                tendency1 = tendency1 ?: throw Util.missingProperty("tendency1", "tendence1", reader),
                tendency2 = tendency2 ?: throw Util.missingProperty("tendency2", "tendence2", reader)
        )
    }

    /**
     * Emits the keys in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: MatchResponse?) {
        if (value == null) {
            // The check comes before beginObject, so nothing is written to the writer when it
            // fails.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("awayTeam")
        stringAdapter.toJson(writer, value.awayTeam)
        writer.name("awayTeamScore")
        nullableIntAdapter.toJson(writer, value.awayTeamScore)
        writer.name("competitionName")
        stringAdapter.toJson(writer, value.competitionName)
        writer.name("homeTeam")
        stringAdapter.toJson(writer, value.homeTeam)
        writer.name("homeTeamScore")
        nullableIntAdapter.toJson(writer, value.homeTeamScore)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("matchId")
        intAdapter.toJson(writer, value.matchId)
        writer.name("result")
        nullableIntAdapter.toJson(writer, value.result)
        writer.name("tendence0")
        intAdapter.toJson(writer, value.tendency0)
        writer.name("tendence1")
        intAdapter.toJson(writer, value.tendency1)
        writer.name("tendence2")
        intAdapter.toJson(writer, value.tendency2)
        writer.endObject()
    }
}
