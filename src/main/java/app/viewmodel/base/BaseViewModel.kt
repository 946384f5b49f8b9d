/*
 * Keeps three integer LiveData sources and derives one boolean stream and two mediator streams
 * from them. Two click listeners page forward or back, with a single step on click and a step of
 * 10 on hold.
 */
package app.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import hold.touch.ClickListener
import shares.livedata.ShareAvailabilityMediator
import shares.livedata.ShareRatioMediator

open class BaseViewModel : PaymentSummaryModel {
    /**
     * Kept final because the derived streams below capture these exact instances when they are
     * built.
     */
    final override val mainLive: MutableLiveData<Int> = MutableLiveData()
    final override val sideLive: MutableLiveData<Int> = MutableLiveData()
    final override val tertiaryLive: MutableLiveData<Int> = MutableLiveData()
    /**
     * Must stay below the three source properties: initializers run in declaration order, so
     * moving it up would hand the mediator null sources.
     */
    override val combinedLive = ShareAvailabilityMediator(
        mainLive,
        tertiaryLive
    )
    /**
     * Emits only after mainLive has a value; for example 1 gives false and 2 gives true.
     */
    override val largeCountLive: LiveData<Boolean> = mainLive.map { it > 1 }
    override val mergedLive = ShareRatioMediator(mainLive, sideLive)

    override val primaryCallback = object : ClickListener {
        override fun onClick() {
            requestPage()
        }

        override fun onHold() {
            requestPage(10)
        }
    }

    override val secondaryCallback = object : ClickListener {
        override fun onClick() {
            requestPrevPage()
        }

        override fun onHold() {
            requestPrevPage(10)
        }
    }

    companion object
}
