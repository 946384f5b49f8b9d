package app.serialization2

import Up.B_2
import Zr.e_2
import Zr.g_2
import Zr.m_2
import `as`.h_2
import `as`.j_2
import cz.garrimex.playerinfo.model.api.Status
import java.util.Locale

object StatusJsonSerializer : Xr.b_2<Status> {

    override val descriptor: g_2 = m_2.b("cz.garrimex.playerinfo.client.adapter.StatusJsonSerializer", e_2.i_2.a)

    private val statusNames = hashMapOf(
            B_2.a(Status.TEMPORARY, "temporary"),
            B_2.a(Status.DISABLED, "disabled"),
            B_2.a(Status.REAL_FULL, "real_full"),
            B_2.a(Status.LOTTERY_FULL, "lottery_full")
    )

    /**
     * Matching ignores case via Locale.ROOT; any name outside the map decodes to Status.UNKNOWN.
     */
    override fun deserialize(decoder: h_2): Status =
            decoder.o().toLowerCase(Locale.ROOT).let { value ->
                statusNames.keys.firstOrNull { statusNames[it] == value } ?: Status.UNKNOWN
            }


    /**
     * Statuses absent from the map, including UNKNOWN, write nothing.
     */
    override fun serialize(encoder: j_2, value: Status) {
        statusNames[value]?.let(encoder::F)
    }

}
