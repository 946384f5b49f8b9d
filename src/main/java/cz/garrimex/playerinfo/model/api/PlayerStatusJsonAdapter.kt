/*
 * Moshi adapter converting PlayerStatus to and from a flat JSON object with playerid, status,
 * cddverificationflag and posverificationflag. Reading fills one local per key, skipping unknown
 * keys, and builds PlayerStatus only after endObject; writing emits the four keys in that same
 * order. Each field value goes through its own adapter obtained from the Moshi instance when this
 * adapter is built.
 */
package cz.garrimex.playerinfo.model.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayerStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerStatus>() {
    /**
     * The indices 0 to 3 returned by selectName follow this order and must stay in step with the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playerid", "status",
        "cddverificationflag", "posverificationflag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "playerid")

    private val statusAdapter: JsonAdapter<Status> = moshi.adapter<Status>(Status::class.java,
        emptySet(), "status")

    private val cddStateAdapter: JsonAdapter<CddState> = moshi.adapter<CddState>(CddState::class.java,
        emptySet(), "cddverificationflag")

    private val posStateAdapter: JsonAdapter<PosState> = moshi.adapter<PosState>(PosState::class.java,
        emptySet(), "posverificationflag")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PlayerStatus").append(')')
    }

    override fun fromJson(reader: JsonReader): PlayerStatus {
        var playerid: String? = null
        var status: Status? = null
        var cddverificationflag: CddState? = null
        var posverificationflag: PosState? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the four keys throws in its branch, so
                    // every stored value is non-null.
                    playerid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerid",
                        "playerid", reader)
                }
                1 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                2 -> {
                    cddverificationflag = cddStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cddverificationflag", "cddverificationflag", reader)
                }
                3 -> {
                    posverificationflag = posStateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("posverificationflag", "posverificationflag", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys are required: an object with only playerid and status fails on
        // cddverificationflag, the first missing one checked.
        return PlayerStatus(
            playerid = playerid ?: throw Util.missingProperty("playerid", "playerid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            cddverificationflag = cddverificationflag ?: throw
                    Util.missingProperty("cddverificationflag", "cddverificationflag", reader),
            posverificationflag = posverificationflag ?: throw Util.missingProperty("posverificationflag",
                "posverificationflag", reader)
        )
    }

    override fun toJson(writer: JsonWriter, status: PlayerStatus?) {
        // Null is refused; callers wanting null output must wrap this adapter with nullSafe.
        if (status == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written unconditionally, so the output always contains all four.
        writer.beginObject()
        writer.name("playerid")
        stringAdapter.toJson(writer, status.playerid)
        writer.name("status")
        statusAdapter.toJson(writer, status.status)
        writer.name("cddverificationflag")
        cddStateAdapter.toJson(writer, status.cddverificationflag)
        writer.name("posverificationflag")
        posStateAdapter.toJson(writer, status.posverificationflag)
        writer.endObject()
    }
}
