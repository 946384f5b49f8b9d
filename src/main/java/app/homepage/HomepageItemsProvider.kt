/*
 * Builds the homepage item list for the player. One suspend load gathers the remote-config items,
 * the optional banner, both lottery defaults and all jackpots in parallel. That snapshot is then
 * combined with live result and bet-state flows. The mapper turns them into the list that is
 * emitted.
 */
package app.homepage

import app.config3.RemoteConfigRepository
import app.di7.DispatcherSet
import app.drawinfo3.DrawInfoRepository
import app.obvenor.ObveNorRepository
import app.image.ExponeaAction
import app.network.GalleVanRepository
import app.preferences.ConsentState
import cz.garrimex.loterie.lottery.LotteryTag
import app.draw.tile.ImageSize
import app.placement.PlacementState
import lottery.melvedor.MelveDorDefaultItem
import exponea.banner.ExponeaBannerRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class HomepageItemsProvider(
    private val drawInfoRepository: DrawInfoRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val homepageConverter: HomepageItemMapper,
    private val obveNorRepository: ObveNorRepository,
    private val exponeaBannerUseCase: ExponeaBannerRepository,
    private val melveDorRepository: GalleVanRepository,
    private val dispatchers: DispatcherSet
) {

    /**
     * combine waits until all four flows have emitted once. After that, each new result or bet
     * state re-runs mapItems against the same single loaded HomepageItems, so the homepage is
     * loaded again only on a new collection.
     */
    fun observeHomepage(
        user: ConsentState,
        sportkaBetState: Flow<PlacementState>,
        eurojackpotBetState: Flow<PlacementState>
    ): Flow<List<ImageSize>> {
        return combine(
            flow {
                // The homepage loads once per collection. A logged-out player has an empty player id,
                // which turns off the banner fetch below.
                emit(loadHomepage(user.playerId))
            },
            obveNorRepository.getResultsFlow(),
            sportkaBetState,
            eurojackpotBetState
        ) {
                homepageItems, obveNor, sportkaState, eurojackpotState ->
            homepageConverter
                .mapItems(
                    homepageItems,
                    obveNor,
                    sportkaState,
                    eurojackpotState
                )
        }
    }

    /**
     * Four loads start at once on the default dispatcher. Remote items are awaited first because
     * the banner decision needs them. The banner fetch then runs while the other three loads
     * continue. A failure in any child propagates out of withContext, which cancels the rest and
     * ends the flow with that error.
     */
    private suspend fun loadHomepage(userId: String): HomepageItems {
        return withContext(dispatchers.default) {
            val remoteItemsAsync = async {
                remoteConfig.getLotteryHomepage()
                    .filterNot {
                        // Only items whose isVisible is exactly false are dropped, so a null flag
                        // counts as visible.
                        it.isVisible == false
                    }
            }

            val sportkaItemAsync = async {
                // An empty result gives null. A first element that is not a MelveDorDefaultItem
                // makes the cast throw.
                melveDorRepository.loadGalleVanByTag(LotteryTag.SPORTKA).firstOrNull() as MelveDorDefaultItem?
            }

            val eurojackpotItemAsync = async {
                melveDorRepository.loadGalleVanByTag(LotteryTag.EUROJACKPOT).firstOrNull() as MelveDorDefaultItem?
            }

            val allJackpotsAsync = async {
                drawInfoRepository.loadAllTags()
            }

            val remoteItems = remoteItemsAsync.await()
            // The banner is only fetched when some homepage item asks for it and a user id is known
            val isExponeaBannerConfigured =
                remoteItems.any {
                    it.tags.contains(ExponeaAction)
                } && userId.isNotEmpty()
            val exponeaBanner = if (isExponeaBannerConfigured) {
                exponeaBannerUseCase.fetchBanner(userId)
            } else {
                null
            }
            // These results are awaited only after the banner step, so their loads overlap with
            // the banner fetch.
            val sportka = sportkaItemAsync.await()
            val eurojackpot = eurojackpotItemAsync.await()
            val allJackpots = allJackpotsAsync.await()

            HomepageItems(
                items = remoteItems,
                exponeaBannerResponse = exponeaBanner,
                sportkaMelveDor = sportka,
                eurojackpotMelveDor = eurojackpot,
                jackpots = allJackpots
            )
        }
    }
}
