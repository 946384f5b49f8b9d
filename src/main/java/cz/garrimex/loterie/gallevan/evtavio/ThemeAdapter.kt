package cz.garrimex.loterie.gallevan.evtavio

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cz.garrimex.loterie.gallevan.evtavio.data.Theme

/**
 * Custom moshi adapter for [Theme] that supports case insensitive parsing.
 */
object ThemeAdapter {

    /**
     * Keys are lowercase, so reading ignores case and writing always emits the lowercase name.
     */
    private val themesByName = mapOf("dark" to Theme.DARK, "light" to Theme.LIGHT)

    /**
     * A null or unrecognised name yields null.
     */
    @FromJson
    fun fromJson(value: String?) = themesByName[value?.lowercase()]

    @ToJson
    fun toJson(value: Theme?) = themesByName.filterValues { it == value }.keys.firstOrNull()
}
