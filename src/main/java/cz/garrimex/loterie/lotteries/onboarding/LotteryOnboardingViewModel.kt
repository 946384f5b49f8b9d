package cz.garrimex.loterie.lotteries.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.event.Event
import cz.garrimex.loterie.lottery.LotteryTag

/**
 * The lottery onboarding's pages, one a lottery: a page's choice opens that lottery, its next button the next page;
 * the close button leaves.
 */
class LotteryOnboardingViewModel : ViewModel() {

    val lotterySelected = MutableLiveData<Event<LotteryTag>>()
    val closeClicks = MutableLiveData<Event<Unit>>()
    val pageRequests = MutableLiveData<Event<Int>>()

    val pages = MutableLiveData(LOTTERIES.mapIndexed { index, lotteryTag ->
        LotteryPage(
            lotteryTag = lotteryTag,
            onChoose = { lotterySelected.value = Event(lotteryTag) },
            onNext = if (index < LOTTERIES.lastIndex) ({ pageRequests.value = Event(index + 1) }) else null,
        )
    })

    var currentPage = 0
        private set

    fun onPageChanged(position: Int) {
        currentPage = position
    }

    fun onCloseClicked() {
        closeClicks.value = Event(Unit)
    }

    private companion object {
        val LOTTERIES = listOf(LotteryTag.SPORTKA, LotteryTag.EUROJACKPOT, LotteryTag.EUROMILIONY, LotteryTag.KENO)
    }
}
