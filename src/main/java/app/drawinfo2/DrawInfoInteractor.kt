/*
 * Builds draw screen data by combining a loaded draw, its rules and the set of expanded extra wins
 * into display slots, and turns backend countdown seconds into a ticking flow. Most other calls
 * hand straight off to the local, draw-info, remote-config or rules repositories. The expanded
 * extra-win state is shared: loading a draw clears it, setExpandedSelvoVik changes it, and the
 * combined draw flow rebuilds its slots when it changes.
 */
package app.drawinfo2

import app.draw.Draw
import app.draw.paging.DrawInfoDisplayConfiguration
import app.draw.paging.DrawInfoConverter
import app.draw.paging.SpecialPrizesPagingState
import app.draw3.DrawErrorItem
import app.drawinfo3.DrawInfoRepository
import app.selvovik.data.ExpandedSelvoVikRepository
import app.config3.RemoteConfigRepository
import app.rules.RulesRepository
import app.draw3.Slot
import app.lottery.metadata.LocalLotteryMetadata
import app.lottery.metadata.RemainingTime
import app.lottery.metadata.RemoteLotteryMetadata
import cz.garrimex.loterie.drawinfoapi.model.DrawPreview
import cz.garrimex.loterie.lottery.LotteryTag
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

/**
 * Interactor managing Draw info, prizes and different sections data.
 */
class DrawInfoInteractor(
    private val localRepository: LotteryTagInfoProvider,
    private val drawInfoRepository: DrawInfoRepository,
    private val drawInfoDisplayConverter: DrawInfoConverter,
    private val expandedSelvoVikController: ExpandedSelvoVikRepository,
    private val remoteConfig: RemoteConfigRepository,
    private val rulesRepository: RulesRepository,
) {

    fun getLocalDraws(lotteryTag: LotteryTag) = localRepository.getLotteryTagItems(lotteryTag)

    fun getLocalPrizeTiers(lotteryTag: LotteryTag) = localRepository.getLotteryTagSections(lotteryTag)

    suspend fun loadDrawInfo(tag: LotteryTag, desiredDrawId: Long? = null): Draw {
        // The `!!` turns a null result into a NullPointerException, so the clear below runs only
        // once a draw was found, and expanded state survives a failed load.
        val draw = drawInfoRepository.loadDrawsForDrawId(tag, desiredDrawId)!!
        // remove all opened extra wins
        expandedSelvoVikController.clear()
        return draw
    }

    fun observeDrawInfo(lotteryTag: LotteryTag, specialPrizesPaging: SpecialPrizesPagingState): Flow<List<Slot>> {
        // Any failure while loading the draw or rules, or while building slots, ends the flow with
        // a single DrawErrorItem slot instead of throwing to the collector.
        return combineDrawData(lotteryTag, specialPrizesPaging)
            .catch { e ->
                emit(listOf(DrawErrorItem(lotteryTag, e)))
            }
    }

    fun getLocalLotteryInfo(lotteryTag: LotteryTag): LocalLotteryMetadata {
        return localRepository.getLotteryTagState(lotteryTag)
    }

    suspend fun fetchDrawsBetween(tag: LotteryTag, fromDate: LocalDate, toDate: LocalDate): List<DrawPreview> {
        return drawInfoRepository.loadDrawsInRange(tag, fromDate, toDate)
    }

    @Suppress("OPT_IN_USAGE")
    fun observeCountdown(lotteryTag: LotteryTag) = flow {
        while (true) {
            // A negative value counts as not yet available and is polled again every two seconds.
            val remainingTime = drawInfoRepository.getCountDownSeconds(lotteryTag)

            if (remainingTime < 0) {
                // wait for 2 seconds and try again
                delay(2.seconds)
                continue
            }
            var backendRemainingTime = remainingTime
            emit(RemainingTime(lotteryTag, backendRemainingTime))

            var localRemainingTime = 0L
            // Counts down locally one second at a time. For a backend value of 3 it emits 3, then
            // 2, 1 and 0 a second apart, then waits two more seconds and asks the backend again.
            // The flow ends only when its collector is cancelled.
            while (true) {
                delay(1.seconds)
                if (localRemainingTime != backendRemainingTime) {
                    localRemainingTime++
                    emit(RemainingTime(lotteryTag, backendRemainingTime - localRemainingTime))
                } else {
                    break
                }
            }
            delay(2.seconds)
        }
    }

    suspend fun loadHomepageItem(tag: LotteryTag): RemoteLotteryMetadata {
        val remoteLottery = remoteConfig.getLottery(tag)
        val jackPotSize = drawInfoRepository.getJackpotForTag(tag)
        return RemoteLotteryMetadata(
            tag,
            jackPotSize, remoteLottery.textFirstLine, remoteLottery.textSecondLine
        )
    }

    // controlling extra win expanding
    suspend fun setExpandedSelvoVik(drawId: Long, expanded: Boolean) {
        expandedSelvoVikController.setExpanded(drawId, expanded)
    }

    // combine flows, getting items to displays
    private fun combineDrawData(tag: LotteryTag, specialPrizesPagingState: SpecialPrizesPagingState) = combine(
        flow { emit(loadDrawInfo(tag)) },
        expandedSelvoVikController.observeExpandedExtraWins(),
        flow {
            emit(rulesRepository.fetchRules(tag))
        }
    ) { draw, extraWins, rules -> // compute items for displaying
        val selvoVikExpanded = extraWins.any { it.drawId == draw.drawId }
        drawInfoDisplayConverter.createDrawItems(draw, specialPrizesPagingState, rules,
            selvoVikExpanded,
            DrawInfoDisplayConfiguration(displayOlderResults = true),
            true
            )
    }
}
