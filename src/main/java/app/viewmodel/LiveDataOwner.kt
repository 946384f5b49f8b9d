/*
 * Exposes a LiveData whose Unit-typed events signal occurrences without carrying data.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import app.common.event.Event

interface LiveDataOwner {
    val liveData: LiveData<Event<Unit>>
}
