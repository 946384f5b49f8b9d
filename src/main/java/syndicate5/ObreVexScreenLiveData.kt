/*
 * Maps each ObreVex detail to a TicketItemProvider that describes which screen to show. It
 * re-emits that state only when the route changes. The newest state is stored in currentState even
 * when nothing is published, so each comparison is made against the latest detail.
 */
package syndicate5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.errors2.TicketItemProvider
import app.screen.ScreenRoute
import cz.garrimex.loterie.cylalix.detail.model.ObreVex

class ObreVexScreenLiveData(detailLiveData: LiveData<ObreVex>) :
	MediatorLiveData<TicketItemProvider>() {

	private var currentState: TicketItemProvider? = null

	init {
		// A null value from the source throws NullPointerException through !!.
		this.addSource(detailLiveData, Observer { onDetailChanged(it!!) })
	}

	private fun onDetailChanged(detail: ObreVex) {
		val newState = toState(detail)
		val newRoute = newState.product.type
		// currentState is null before the first detail, so that first detail is published whenever
		// its route is non-null.
		val oldRoute = currentState?.product?.type
		currentState = newState

		// the state is published only when the screen route changes
		if (newRoute != oldRoute) {
			publishState()
		}
	}

	private fun toState(detail: ObreVex): TicketItemProvider {
		// Only exactly zero unsold shares selects the purchase route. Any other count, for example
		// 3 or a negative number, selects the existing-detail route.
		val (route, name) = if (detail.unsoldShares == 0) {
			Pair(ScreenRoute.PURCHASE, "cylalixVsazeno")
		} else {
			Pair(ScreenRoute.CYLALIX_DETAIL_EXISTING, "cylalixDetail")
		}
		// note joins memberIds with commas. For example, ["a", "b"] gives "a,b", and an empty list
		// gives "".
		return TicketItemProvider(
			name = name,
			lotteryTag = detail.size.lotteryTag,
			itemType = route,
			note = detail.memberIds.joinToString(","),
			ticket = detail.ticket,
			reference = detail.id,
		)
	}

	private fun publishState() {
		currentState?.let { this.setValue(it) }
	}

}
