package app.common

import java.text.Normalizer

/** Lower case without diacritics, so a search for "renta" finds "Rentiér" and "rentiér". */
fun String.normalize(): String =
    Normalizer.normalize(lowercase(), Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
