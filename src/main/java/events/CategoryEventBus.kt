/*
 * Broadcasts ticket categories so that each listener gets a Unit signal only for its own category.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import product.TicketCategory

class CategoryEventBus {
    /**
     * With no replay, categories emitted while nobody collects are lost.
     */
    private val events = MutableSharedFlow<TicketCategory>()

    fun filterByCategory(category: TicketCategory) = events.filter { it == category }.map { }

    suspend fun emitCategory(category: TicketCategory) {
        events.emit(category)
    }
}
