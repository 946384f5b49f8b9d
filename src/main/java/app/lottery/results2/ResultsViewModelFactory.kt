/*
 * Maps a lottery tag to the view model that serves its results, passing the shared repository and
 * coroutine scope through.
 */
package app.lottery.results2

import app.drawinfo2.DrawInfoInteractor
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.CoroutineScope

object ResultsViewModelFactory {
    fun create(
        tag: LotteryTag,
        lotteriesRepository: DrawInfoInteractor,
        coroutineScope: CoroutineScope
    ): BaseResultsViewModel {
        return when (tag) {
            LotteryTag.EXTRA_RENTA -> {
                TorlaLinViewModel(
                    lotteriesRepository,
                    coroutineScope
                )
            }

            // These two tags get the bare base model, so no draw data is ever loaded for them.
            LotteryTag.RYCHLE_KACKY, LotteryTag.VSECHNO_NEBO_NIC -> {
                BaseResultsViewModel(coroutineScope)
            }

            else -> {
                // Only this branch passes the tag on.
                LotteryDrawViewModel(
                    tag,
                    lotteriesRepository,
                    coroutineScope
                )
            }
        }
    }


}
