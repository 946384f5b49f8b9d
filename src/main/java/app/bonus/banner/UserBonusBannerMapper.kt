/*
 * Copies a server Banner field by field into a stored UserBonusEntity, and turns a stored entity
 * back into a displayable BonusBanner chosen by its link type.
 */
package app.bonus.banner

import app.consent3.LinkType
import app.integration.model.UserBonusEntity
import banner.bonus.BonusBanner
import cz.garrimex.lansaro.model.response.bonus.Banner

class UserBonusBannerMapper {
    fun toEntity(banner: Banner) =
        UserBonusEntity(
            banner.gameId,
            banner.linkType,
            banner.source,
            banner.targetUrl,
            banner.buttonPositiveText,
            banner.buttonNegativeText,
        )

    // Returns null for invalid data
    fun toBonusBanner(entity: UserBonusEntity): BonusBanner? {
        // The entity's source is used as the banner image URL.
        val builder = UserBonusBannerBuilder(entity.source, entity.buttonPositiveText, entity.buttonNegativeText)
        // Link types other than these four yield null, and so does EXTERNAL with no target URL.
        // Cashier and money registration both become widget banners, told apart by fixed widget
        // names.
        return when (entity.linkType) {
            LinkType.NONE -> builder.buildDefault()
            LinkType.EXTERNAL -> builder.buildExternal(entity.targetUrl)
            LinkType.CASHIER -> builder.buildWidget("deposit")
            LinkType.MONEY_REGISTRATION -> builder.buildWidget("registration")
            else -> null
        }
    }
}
