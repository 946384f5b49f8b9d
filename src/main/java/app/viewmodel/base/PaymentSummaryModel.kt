package app.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import hold.touch.ClickListener

/**
 * The share stepper of a syndicate payment summary: the chosen share count, the shares still
 * remaining, whether one more or one less may be chosen, the chosen part of all shares in percent,
 * and the plus and minus buttons.
 */
interface PaymentSummaryModel {
    val mainLive: MutableLiveData<Int>
    val sideLive: MutableLiveData<Int>
    val tertiaryLive: MutableLiveData<Int>
    val combinedLive: LiveData<Boolean>
    val largeCountLive: LiveData<Boolean>
    val mergedLive: LiveData<Int>
    val primaryCallback: ClickListener
    val secondaryCallback: ClickListener

    /**
     * Adds [count] shares, at most up to the remaining shares (combinedLive turns false there).
     * Nothing happens before the share count is known.
     */
    fun requestPage(count: Int = 1) {
        val current = mainLive.value ?: return
        val limit = tertiaryLive.value ?: return
        mainLive.value = minOf(current + count, limit)
    }

    /**
     * Removes [count] shares, keeping at least one (largeCountLive turns false there).
     */
    fun requestPrevPage(count: Int = 1) {
        val current = mainLive.value ?: return
        mainLive.value = maxOf(current - count, 1)
    }
}
