package app.chat.serialization

import app.chat.model.MessageType
import Xr.b_2
import Zr.e_2
import Zr.m_2
import `as`.h_2
import `as`.j_2

object ActivityTypeSerializer: b_2<MessageType?> {
    private val descriptor = m_2.b("ActivityType", e_2.i_2.a)

    /**
     * Keys and wire names must each be unique, because encoding and decoding both look up by value
     * in this one map.
     */
    private val wireNames = mapOf(
        MessageType.MESSAGE to "Message",
        MessageType.TYPING to "Typing",
        MessageType.SILENT_MESSAGE to "SilentMessage",
    )

    override fun getDescriptor() = descriptor

    override fun deserialize(decoder: h_2): MessageType? {
        val asString = decoder.o()
        // Unknown wire names decode to null
        return wireNames.keys.firstOrNull { wireNames[it] == asString }
    }

    /**
     * A null or unmapped value is written as "Message", so it decodes back as MESSAGE, not null.
     */
    override fun serialize(encoder: j_2, value: MessageType?) =
        encoder.F(wireNames[value] ?: "Message")
}
