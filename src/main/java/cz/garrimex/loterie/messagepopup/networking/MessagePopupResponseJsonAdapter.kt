package cz.garrimex.loterie.messagepopup.networking

import qj.h_2
import qj.m_2
import qj.q_2
import qj.t_2
import qj.x_2

import rj.c_2

internal class MessagePopupResponseJsonAdapter(
    moshi: t_2
) : h_2<MessagePopupResponse>() {
    /**
     * Position in this list is the branch number in c, from "cta" at 0 to "onboardedBefore" at 4.
     */
    private val options: m_2.a_2 = m_2.a_2.a("cta", "frequency", "id", "images", "onboardedBefore")

    private val ctaAdapter: h_2<Cta?> = moshi.f<Cta?>(Cta::class.javaObjectType,
        emptySet(), "cta")

    /**
     * The primitive int type is used because frequency cannot be null. Nullable fields request the
     * boxed javaObjectType instead.
     */
    private val frequencyAdapter: h_2<Int> =
        moshi.f<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "frequency")

    private val idAdapter: h_2<String> = moshi.f<String>(String::class.java,
        emptySet(), "id")

    private val imagesAdapter: h_2<List<Image>?> =
        moshi.f<List<Image>?>(x_2.j(MutableList::class.java,
        Image::class.java), emptySet(), "images")

    private val onboardedBeforeAdapter: h_2<String?> =
        moshi.f<String?>(String::class.javaObjectType, emptySet(), "onboardedBefore")

    /**
     * 42 is 21 for the prefix, 20 for "MessagePopupResponse" and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MessagePopupResponse").
        append(')')
    }

    override fun c(reader: m_2): MessagePopupResponse {
        var cta: Cta? = null
        // Boxed so that a key never seen stays null and can be told apart from a frequency of 0.
        var frequency: Int? = null
        var id: String? = null
        var images: List<Image>? = null
        var onboardedBefore: String? = null
        reader.t()
        while (reader.n()) {
            when (reader.N(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.n0()
                    reader.S()
                }
                0 -> cta = this.ctaAdapter.c(reader)
                // An explicit null for a required field throws here instead of being stored.
                1 -> frequency = this.frequencyAdapter.c(reader) ?:
                        throw c_2.w("frequency", "frequency", reader)
                2 -> id = this.idAdapter.c(reader) ?: throw c_2.w("id", "id", reader)
                3 -> images = this.imagesAdapter.c(reader)
                4 -> onboardedBefore = this.onboardedBeforeAdapter.c(reader)
            }
        }
        reader.F()
        // Nulls already throw while reading, so a null frequency or id here means the key never
        // appeared, and that throws too.
        return MessagePopupResponse(
            cta = cta,
            frequency = frequency ?: throw c_2.o("frequency", "frequency", reader),
            id = id ?: throw c_2.o("id", "id", reader),
            images = images,
            onboardedBefore = onboardedBefore
        )
    }

    override fun k(writer: q_2, value: MessagePopupResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.i()
        writer.v("cta")
        this.ctaAdapter.k(writer, value.cta)
        writer.v("frequency")
        this.frequencyAdapter.k(writer, value.frequency)
        writer.v("id")
        this.idAdapter.k(writer, value.id)
        writer.v("images")
        this.imagesAdapter.k(writer, value.images)
        writer.v("onboardedBefore")
        this.onboardedBeforeAdapter.k(writer, value.onboardedBefore)
        writer.q()
    }
}
