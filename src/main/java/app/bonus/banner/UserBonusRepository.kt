/*
 * Fetches the player's pending bonus banner after login, preloads its image and stores it, so that
 * it can later be read back as a displayable banner. syncPendingBonus has to have saved an entity
 * before getPendingBonus is called, because getPendingBonus throws when nothing is stored or the
 * stored entity cannot be mapped. observeBonuses exposes the stored list and skips empty
 * emissions.
 */
package app.bonus.banner

import app.consent3.BannerTypeCode
import app.consent3.LinkType
import app.integration.model.UserBonusEntity
import app.sso.client.LoginService
import app.user.data.BetRepository
import banner.bonus.BonusBanner
import cz.garrimex.lansaro.model.response.bonus.Banner
import cz.garrimex.lansaro.model.response.bonus.BannerType
import cz.garrimex.lansaro.model.response.login.LoginResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class UserBonusRepository(
    private val userBonusDao: BetRepository,
    private val userBonusImageLoader: UserBonusImageLoader,
    private val lansaRo: LoginService,
    private val userBonusConverter: UserBonusBannerMapper,
) {
    /**
     * Takes the first banner of the first set of the first player-popup type. A game-linked banner
     * is dropped, and a missing level at any step gives null.
     */
    private fun findPlayerPopupBanner(banners: List<BannerType>): Banner? {
        return banners
            .firstOrNull { it.bannerTypeCode == BannerTypeCode.PLAYER_POPUPS }
            ?.bannerSets
            ?.firstOrNull()
            ?.banners
            ?.firstOrNull()
            ?.takeIf { it.linkType != LinkType.GAME }
    }

    fun observeBonuses(): Flow<List<UserBonusEntity>> = userBonusDao.statusFlow.filter { it.isNotEmpty() }

    suspend fun syncPendingBonus(loginInfo: LoginResponse) {
        // Returns quietly when the login has no personal details or no bonus ID.
        val player = loginInfo.personalDetails ?: return
        val bonusId = player.bonusId ?: return

        val bannerTypes = lansaRo.getBannerTypes2(bonusId.toInt())
        val sample = findPlayerPopupBanner(bannerTypes) ?: return

        // If the preload fails, its exception propagates, so a banner whose image did not load is
        // never saved.
        userBonusImageLoader.preloadBanner(sample)

        userBonusDao.saveRequest(userBonusConverter.toEntity(sample))
    }

    // Call this only if you are sure that there is an entity in the database
    suspend fun getPendingBonus(): BonusBanner {
        val pending =
            userBonusDao.fetchHistory() ?: throw IllegalStateException("There is no valid pending user bonus")
        val result =
            userBonusConverter.toBonusBanner(pending)
                ?: throw IllegalStateException("There is no valid pending user bonus")

        userBonusDao.fetchBalance()
        return result
    }
}
