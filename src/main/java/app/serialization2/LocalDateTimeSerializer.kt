package app.serialization2

import Mr.V_2
import Zr.e_2
import Zr.g_2
import Zr.m_2
import `as`.h_2
import `as`.j_2

object LocalDateTimeSerializer : Xr.b_2<Lr.m_2?> {

    override val descriptor: g_2 = m_2.b("cz.garrimex.playerinfo.client.adapter.LocalDateTimeSerializer", e_2.i_2.a)

    private val formatter = Lr.m_2.Companion.a {
        // Seven fractional-second digits; reading and writing share this pattern.
        V_2.h(this, "yyyy-MM-dd HH:mm:ss.SSSSSSS")
    }

    override fun deserialize(decoder: h_2): Lr.m_2? =
            decoder.o().let { Lr.m_2.Companion.b(it, formatter) }

    /**
     * A null value, or a null formatted string, encodes nothing.
     */
    override fun serialize(encoder: j_2, value: Lr.m_2?) {
        value?.let {
            Lr.n_2.a(it, formatter)?.let {
                encoder.F(it)
            }
        }
    }

}
