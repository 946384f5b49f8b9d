/*
 * Keeps pending entries in a priority queue and turns each dequeued entry into a one-shot Event on
 * the LiveData matching its type. enqueue, refresh and onSoftInfo only add entries. Nothing is
 * shown until dismissById or dismissEntry polls the head and dispatches it. The head is whichever
 * entry the queue's own ordering puts first.
 */
package app.gaming.alerts

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import app.common.event.Event
import app.di.SoftInfoListener
import app.ids.Refreshable
import bannerdata.ConsentBannerPayload
import cz.garrimex.maintenance.model.SoftInfoMessage
import java.util.PriorityQueue
import limits.RgLimitsState

interface GamingNotifier : SoftInfoListener, Refreshable {

    /**
     * Each signal below receives events for exactly one entry type, set by dispatch.
     */
    val limitsSignal: MutableLiveData<Event<RgLimitsState>>
    val detailSignal: MutableLiveData<Event<ConsentBannerPayload>>
    val choiceSignal: MutableLiveData<Event<Boolean>>
    val messageSignal: MutableLiveData<Event<SoftInfoMessage>>
    val fallbackSignal: MutableLiveData<Event<Unit>>
    val fallbackSignalAlt: MutableLiveData<Event<Unit>>
    val errorSignal: MutableLiveData<Event<Unit>>
    val warningSignal: MutableLiveData<Event<Unit>>
    val notifySignal: MutableLiveData<Event<Unit>>
    val dismissSignal: MutableLiveData<Event<Unit>>
    val alertSignal: MutableLiveData<Event<String>>
    val closeSignal: MutableLiveData<Event<Unit>>
    val infoSignal: MutableLiveData<Event<Unit>>
    val tutorialSignal: MutableLiveData<Event<Unit>>
    val promptSignal: MutableLiveData<Event<Unit>>
    val finishSignal: MutableLiveData<Event<Unit>>
    val defaultSignal: MutableLiveData<Event<Unit>>

    val pendingEntries: PriorityQueue<GamingQueueEntry>

    /** Starts filling the queue from the player's state, in the given scope (the main screen's). */
    fun start(scope: CoroutineScope)

    /**
     * contains uses equals, so a data-class entry equal to one already queued is not added twice.
     * force posts dismissSignal instead of dispatching, and postValue delivers it later on the
     * main thread.
     */
    fun enqueue(entry: GamingQueueEntry, force: Boolean = false) {
        if (!pendingEntries.contains(entry)) {
            pendingEntries.add(entry)
        }
        if (force) {
            dismissSignal.postValue(Event(Unit))
        }
    }

    // Shows the next entry unless the head entry is held back on the given id
    fun dismissById(code: Int?) {
        // An empty queue returns here without dispatching. Otherwise the head is held back when
        // its tags contain code. With the default knownCodes tags and code Constants.blockingId1,
        // nothing happens. With an id outside that set, or a null code, which never equals an Int
        // tag, the head is polled and dispatched.
        val containsTag = pendingEntries.peek()
            ?.tags?.any { code == it } ?: return
        if (containsTag) return
        pendingEntries.poll()?.dispatch()
    }

    fun dismissByTag(tag: String)

    fun launchRestrictedTrackingClose()

    // Empties the queue without dispatching.
    fun clearQueue() {
        pendingEntries.clear()
    }

    /**
     * Only queues a DefaultEntry, and it appears once a dismiss polls it.
     */
    override fun refresh() {
        enqueue(DefaultEntry)
    }

    override fun onSoftInfo(message: SoftInfoMessage, force: Boolean) {
        enqueue(MessageEntry(message), force)
    }

    /**
     * Removing an entry that is not queued changes nothing, and the current head is still polled
     * and dispatched. Unlike dismissById, this ignores tags.
     */
    fun dismissEntry(entry: GamingQueueEntry) {
        pendingEntries.remove(entry)
        pendingEntries.poll()?.dispatch()
    }

    /**
     * setValue must be called on the main thread, so every dismiss method is too. As an
     * expression, the when must cover every GamingQueueEntry subclass, so a new entry type needs a
     * branch here.
     */
    private fun GamingQueueEntry.dispatch() =
        when (this) {
            is DefaultEntry -> defaultSignal.setValue(Event(Unit))
            is FinishEntry -> finishSignal.setValue(Event(Unit))
            is AlertEntry -> alertSignal.setValue(Event(alert))
            is InfoEntry -> infoSignal.setValue(Event(Unit))
            is NotifyEntry -> notifySignal.setValue(Event(Unit))
            is TutorialEntry -> tutorialSignal.setValue(Event(Unit))
            is WarningEntry -> warningSignal.setValue(Event(Unit))
            is ErrorEntry -> errorSignal.setValue(Event(Unit))
            is CloseEntry -> closeSignal.setValue(Event(Unit))
            is PromptEntry -> promptSignal.setValue(Event(Unit))
            is MessageEntry -> messageSignal.setValue(Event(message))
            is DetailEntry -> detailSignal.setValue(Event(info))
            is FallbackEntry -> fallbackSignal.setValue(Event(Unit))
            is ChoiceEntry -> choiceSignal.setValue(Event(draw))
            is GamingLimits -> limitsSignal.setValue(Event(rgLimitsState))
        }
}
