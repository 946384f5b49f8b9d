/*
 * Publishes the draw slots for one lottery tag into the base results view model's items flow,
 * merged with a loading flag. Init joins drawInfo and progress and writes each combined list to
 * items. Load starts one collection that re-queries the interactor whenever the special-prizes
 * paging state changes. Refresh raises progress before loading, and the next emitted slot list
 * clears it.
 */
package app.lottery.results2

import app.di7.launchSafely
import app.draw.paging.SpecialPrizesPagingState
import app.draw3.DrawErrorItem
import app.draw3.Slot
import app.drawinfo2.DrawInfoInteractor
import cz.garrimex.loterie.lottery.LotteryTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

class LotteryDrawViewModel(
    private val tag: LotteryTag,
    private val lotteriesRepository: DrawInfoInteractor,
    coroutineScope: CoroutineScope,
) : BaseResultsViewModel(coroutineScope) {

    private val drawInfo = MutableStateFlow<List<Slot>>(emptyList())
    private val progress = MutableStateFlow(false)
    private val specialPrizesPagingState = MutableStateFlow(SpecialPrizesPagingState())
    private var loadJob: Job? = null

    init {
        coroutineScope.launchSafely {
            // The same list instance is passed through, so only the matching error item's loading
            // field changes, and it changes in place.
            combine(drawInfo, progress) { slots, isLoading -> slots
                .also { list ->
                    // the first slot at position 110, if it is an error item, mirrors the progress flag
                    (list.firstOrNull { it.position == 110 } as? DrawErrorItem)?.loading = isLoading
                }
            }.collectLatest {
                items.value = it
            }
        }
    }

    override fun load(id: Long?, forceReload: Boolean) {
        coroutineScope.launchSafely {
            // The running load coroutine replaces any earlier one, so only one collection of the
            // paging flow stays active; takeIf keeps the coroutine from cancelling itself.
            val currentJob = currentCoroutineContext()[Job]
            loadJob?.takeIf { it !== currentJob }?.cancel()
            loadJob = currentJob
            specialPrizesPagingState
                .flatMapLatest { pagingState ->
                    lotteriesRepository.observeDrawInfo(tag, pagingState)
                }
                .collectLatest {
                    drawInfo.value = it
                    // Any emission ends the loading shown by refresh.
                    progress.value = false
                }
        }
    }

    override fun refresh(id: Long?) {
        progress.value = true
        // The id is not passed on to load.
        load()
    }

    override fun onTick(id: Long, page: Int) {
        // Changing the paging state makes the flatMapLatest in load restart the query with the new
        // page.
        specialPrizesPagingState.value = specialPrizesPagingState.value.withPage(id, page)
    }
}
