/*
 * Exposes one stream of session errors and five Unit signal streams, each value wrapped in an
 * Event.
 */
package app.betting.submit

import androidx.lifecycle.LiveData
import app.common.event.Event

interface StateSource {

    val sessionState: LiveData<Event<Throwable>>

    val profile: LiveData<Event<Unit>>

    val settings: LiveData<Event<Unit>>

    val cart: LiveData<Event<Unit>>

    val orders: LiveData<Event<Unit>>

    val notifications: LiveData<Event<Unit>>
}
