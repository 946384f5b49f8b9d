package app.common.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Each event's content, handed to the observer of the returned LiveData once (a view model's one-off events). */
fun <T> LiveData<Event<T>>.contents(): LiveData<T> = MediatorLiveData<T>().also { contents ->
    contents.addSource(this) { event -> event.getContentIfNotHandled()?.let { contents.value = it } }
}
