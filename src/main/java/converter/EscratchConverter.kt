/*
 * Maps three server lists into cache rows: scratch-card games, default banners and banner
 * families. Each row's position comes from mapIndexed, so it starts at 0 on every call; the third
 * entry of a list gets 2. Orientation, theme and link mode arrive as text and are matched to
 * enums. An unmatched theme falls back to LIGHT, and an unmatched link mode stays null.
 */
package converter

import app.home.GameCategory
import app.home.LinkOpenMode
import app.home.ThemeMode
import app.ralverex.db.BannerDefault
import app.ralverex.db.BannerFamily
import app.ralverex.db.Ralverex
import banner.model.BannerDefaultDto
import banner.model.BannerFamilyDto
import banner.model.EscratchDto
import cz.garrimex.loterie.ralverex.model.converters.OrientationAdapter
import ralverex.detail.Orientation

/**
 * Turns the scratch-card server's answers into the cache's rows; a row's position is its place in the answer.
 */
class EscratchConverter {

    /**
     * Every row gets the one category the caller passes, so games of different categories need
     * separate calls, each with positions starting again at 0.
     */
    fun convertDrarira(entries: List<EscratchDto>, category: GameCategory) = entries.mapIndexed { index, it ->
        Ralverex(
            position = index.toLong(),
            type = category,
            id = it.id,
            codeName = it.codeName,
            name = it.name,
            price = it.price,
            imageUrl = it.imageUrl,
            subtitle = it.subtitle,
            prizeText = it.prizeText,
            maxPrize = it.maxPrize,
            // A game that names no orientation follows the device.
            orientation = OrientationAdapter.fromStringToOrientation(it.orientation) ?: Orientation.SENSOR,
        )
    }

    /**
     * The link mode is matched by enum name ignoring case, so a value that differs only in letter
     * case still matches. With no matching entry, the row's linkType is null rather than a
     * default.
     */
    fun convertTypes(entries: List<BannerDefaultDto>) = entries.mapIndexed { index, it ->
        BannerDefault(
            position = index.toLong(),
            imageUrl = it.imageUrl,
            buttonText = it.buttonText,
            contentType = it.contentType,
            name = it.name,
            theme = theme(it.theme),
            link = it.link,
            deeplink = it.deeplink,
            ralverexId = it.ralverexId,
            description = it.description,
            linkType = LinkOpenMode.entries.firstOrNull { mode -> mode.name.equals(it.linkType, ignoreCase = true) },
            gradient = it.gradient,
        )
    }

    /**
     * Banner families use the same position and theme rules as default banners, but keep no link
     * or link mode.
     */
    fun convertLists(entries: List<BannerFamilyDto>) = entries.mapIndexed { index, it ->
        BannerFamily(
            position = index.toLong(),
            imageUrl = it.imageUrl,
            headline = it.headline,
            family = it.family,
            description = it.description,
            contentType = it.contentType,
            theme = theme(it.theme),
            buttonText = it.buttonText,
            price = it.price,
            ralverexId = it.ralverexId,
        )
    }

    /**
     * A theme name that matches no ThemeMode entry, ignoring case, falls back to LIGHT instead of
     * failing the conversion.
     */
    private fun theme(name: String) = ThemeMode.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ThemeMode.LIGHT
}
