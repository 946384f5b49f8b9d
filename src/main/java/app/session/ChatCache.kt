/*
 * Process-wide chat state held in StateFlows, so observers get the latest title, flags, consent
 * state, error, session and message list.
 */
package app.session

import app.chat.model.ConsentState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object ChatCache {

    /**
     * A plain field that no flow observes.
     */
    var currentUrl: String = ""

    val titleFlow = MutableStateFlow("")
    val inactiveFlow = MutableStateFlow(false)
    val activeFlow = MutableStateFlow(true)

    val stateFlow = MutableStateFlow(ConsentState.CLOSED)
    val errorFlow = MutableStateFlow<Exception?>(null)

    /**
     * The mutable flows are private, so only updateSession and updateList can change them.
     */
    private val sessionFlow = MutableStateFlow<Session?>(null)
    private val mutableListFlow = MutableStateFlow<List<ChatItem>>(emptyList())

    val listFlow: StateFlow<List<ChatItem>>
        get() = mutableListFlow

    /**
     * Stays null until updateSession is first called.
     */
    val session: Session?
        get() = sessionFlow.value

    fun updateSession(session: Session) {
        sessionFlow.value = session
    }

    /**
     * Replaces the whole list; a list equal to the current one emits nothing.
     */
    fun updateList(list: List<ChatItem>) {
        mutableListFlow.value = list
    }
}
