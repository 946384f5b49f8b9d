package cz.garrimex.loterie.messagepopup.networking

import qj.h_2
import qj.m_2
import qj.q_2
import qj.t_2

class ImageJsonAdapter(
    moshi: t_2
) : h_2<Image>() {
    /**
     * This is the only name, so "url" maps to branch 0 in c.
     */
    private val options: m_2.a_2 = m_2.a_2.a("url")

    private val stringAdapter: h_2<String?> = moshi.f<String?>(String::class.javaObjectType,
        emptySet(), "url")

    /**
     * 27 is 21 for the prefix, 5 for "Image" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }

    /**
     * A missing "url" gives an Image with a null url, and a repeated one keeps the last value.
     */
    override fun c(reader: m_2): Image {
        var url: String? = null
        reader.t()
        while (reader.n()) {
            when (reader.N(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.n0()
                    reader.S()
                }
                0 -> url = this.stringAdapter.c(reader)
            }
        }
        reader.F()
        return Image(
            url = url
        )
    }

    override fun k(writer: q_2, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.i()
        writer.v("url")
        this.stringAdapter.k(writer, value.url)
        writer.q()
    }
}
