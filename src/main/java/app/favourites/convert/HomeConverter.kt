/*
 * Maps the cached e-scratch rows and the two kinds of banner into list items, formatting prices
 * and choosing each banner's click action. A price the formatter cannot format becomes an empty
 * text rather than null.
 */
package app.favourites.convert

import app.common.PriceFormatter
import app.home.BannerDefaultItem
import app.home.BannerFamilyItem
import app.home.ClickAction
import app.home.LinkOpenMode
import app.home.RalverexItem
import app.ralverex.db.BannerDefault
import app.ralverex.db.BannerFamily
import app.ralverex.model.RalverexListItem

/**
 * Turns the cached rows into the e-scratch list's items.
 */
class HomeConverter {

    fun toItems(items: List<RalverexListItem>, isFavouriteButtonShown: Boolean, isPositionShown: Boolean) =
        items.map {
            // maxPrize prefers the item's own prize text, then its formatted maximum prize, then
            // an empty text. An item is a favourite when idIfFavourite is set.
            RalverexItem(
                position = it.position.toInt(),
                id = it.id.toString(),
                name = it.name,
                codeName = it.codeName,
                subtitle = it.subtitle,
                price = PriceFormatter.format(it.price) ?: "",
                maxPrize = it.prizeText ?: PriceFormatter.format(it.maxPrize) ?: "",
                isFavourite = it.idIfFavourite != null,
                imageUrl = it.imageUrl,
                isFavouriteButtonShown = isFavouriteButtonShown,
                isPositionShown = isPositionShown,
            )
        }

    fun toRecent(banners: List<BannerDefault>) = banners.map {
        // The item's linkType falls back to NONE, while a web link's click action falls back to
        // WEBVIEW; the two defaults are separate.
        BannerDefaultItem(
            title = it.name,
            subtitle = it.description,
            buttonText = it.buttonText,
            theme = it.theme,
            imageUrl = it.imageUrl,
            clickAction = clickAction(it.ralverexId, it.deeplink, it.link, it.linkType),
            gradient = it.gradient,
            linkType = it.linkType ?: LinkOpenMode.NONE,
        )
    }

    fun toFamily(banners: List<BannerFamily>) = banners.map {
        // Family banners pass no app or web link, so their click action is either navigation to
        // the e-scratch or null.
        BannerFamilyItem(
            price = PriceFormatter.format(it.price) ?: "",
            title = it.headline,
            subtitle = it.description,
            family = it.family,
            theme = it.theme,
            buttonText = it.buttonText,
            imageUrl = it.imageUrl,
            clickAction = clickAction(it.ralverexId, null, null, null),
        )
    }

    /** A banner opens its e-scratch first, else its app link, else its web link. */
    private fun clickAction(ralverexId: Long?, deeplink: String?, link: String?, linkType: LinkOpenMode?): ClickAction? =
        when {
            // Order decides: a banner with both an e-scratch id and a link navigates to the
            // e-scratch, and the link is ignored.
            ralverexId != null -> ClickAction.Navigate(ralverexId.toString())
            deeplink != null -> ClickAction.External(deeplink)
            link != null -> ClickAction.Link(link, linkType ?: LinkOpenMode.WEBVIEW)
            else -> null
        }
}
