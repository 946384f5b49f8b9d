package app.chat.serialization

import app.chat.model.ChatStatus
import Xr.b_2
import Zr.e_2
import Zr.m_2
import `as`.h_2
import `as`.j_2

object ChatStatusSerializer: b_2<ChatStatus> {
    private val descriptor = m_2.b("ChatStatus", e_2.f_2.a)

    private val wireCodes = mapOf(
        ChatStatus.BOT to -1,
        ChatStatus.WAITING_FOR_AGENT to  0,
        ChatStatus.AGENT to 1,
        ChatStatus.INACTIVE to 2,
    )

    override fun getDescriptor() = descriptor

    override fun deserialize(decoder: h_2): ChatStatus {
        val value = decoder.l()
        // first throws NoSuchElementException for a code missing from wireCodes. There is no null
        // fallback here.
        return wireCodes.keys.first { wireCodes[it] == value }
    }

    /**
     * A status missing from wireCodes is written as -1, which decodes as BOT.
     */
    override fun serialize(encoder: j_2, value: ChatStatus) =
        encoder.z(wireCodes[value] ?: -1)
}
