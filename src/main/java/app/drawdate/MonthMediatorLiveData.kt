/*
 * Merges two sources into the month the picker should show: the month of the payload's draw date
 * and the month last chosen in the pager. Each source callback only stores its month and
 * recomputes the value, so the result does not depend on which source emits first.
 */
package app.drawdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cz.garrimex.loterie.drawinfo.results.drawdateinput.DrawDatePayload
import java.time.YearMonth

class MonthMediatorLiveData(
    resultsPayload: LiveData<DrawDatePayload>,
    pagerMonth: LiveData<YearMonth>
) : MediatorLiveData<YearMonth>() {

    private var payloadMonth: YearMonth? = null
    private var pagerMonth: YearMonth? = null

    init {
        addSource(resultsPayload, this::setPayload)
        addSource(pagerMonth, this::setPager)
    }

    private fun setPayload(payload: DrawDatePayload) {
        payloadMonth = YearMonth.from(payload.drawDate)
        update()
    }

    private fun setPager(pagerMonth: YearMonth) {
        this.pagerMonth = pagerMonth
        update()
    }

    // The month chosen in the pager wins over the month of the payload.
    private fun update() {
        value = pagerMonth ?: payloadMonth
    }
}
