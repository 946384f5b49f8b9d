package cz.garrimex.loterie.messagepopup.networking

import qj.h_2
import qj.m_2
import qj.q_2
import qj.t_2

class CtaJsonAdapter(
    moshi: t_2
) : h_2<Cta>() {
    /**
     * Position in this list is the branch number in c: "deeplink" is 0 and "text" is 1. Reordering
     * the names needs the same change to the branches.
     */
    private val options: m_2.a_2 = m_2.a_2.a("deeplink", "text")

    private val stringAdapter: h_2<String?> = moshi.f<String?>(String::class.javaObjectType,
        emptySet(), "deeplink")

    /**
     * Capacity 25 is the exact length of "GeneratedJsonAdapter(Cta)": 21 + 3 + 1.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Cta").append(')')
    }

    /**
     * An absent key leaves its field null, and a repeated key keeps the last value read.
     */
    override fun c(reader: m_2): Cta {
        var deeplink: String? = null
        var text: String? = null
        reader.t()
        while (reader.n()) {
            when (reader.N(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.n0()
                    reader.S()
                }
                0 -> deeplink = this.stringAdapter.c(reader)
                1 -> text = this.stringAdapter.c(reader)
            }
        }
        reader.F()
        return Cta(
            deeplink = deeplink,
            text = text
        )
    }

    override fun k(writer: q_2, value: Cta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.i()
        writer.v("deeplink")
        this.stringAdapter.k(writer, value.deeplink)
        writer.v("text")
        this.stringAdapter.k(writer, value.text)
        writer.q()
    }
}
