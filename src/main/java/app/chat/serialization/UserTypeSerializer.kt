package app.chat.serialization

import app.chat.model.MessageAuthor
import Xr.b_2
import Zr.e_2
import Zr.m_2
import `as`.h_2
import `as`.j_2

object UserTypeSerializer: b_2<MessageAuthor> {
    private val descriptor = m_2.b("UserType", e_2.f_2.a)

    override fun getDescriptor() = descriptor

    override fun deserialize(decoder: h_2): MessageAuthor {
        val value = decoder.l()
        // Throws NoSuchElementException when no entry has this id. If ids repeat, the first
        // declared entry wins.
        return MessageAuthor.entries.first { it.id == value }
    }

    override fun serialize(encoder: j_2, value: MessageAuthor) =
        encoder.z(value.id)
}
