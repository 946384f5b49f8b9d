package cz.garrimex.loterie.gallevan.evtavio.data

import androidx.annotation.Keep

@Keep
enum class Theme {
    LIGHT, DARK;
}
