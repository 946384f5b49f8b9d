/*
 * Drives the chat screen by picking a chat flow from the fragment arguments, exposing the
 * repository's button state as messagesState and sending one-shot UI signals through LiveData
 * wrapped in Event. On creation it starts observing formatted items and loads the chat state. Each
 * repository action that needs the user gets a fresh ChatUser, built from the resolved user info
 * and the flow label, and runs inside launchSafely, with failures routed to reportError. Link
 * analytics go through linkClickEvent: view events are de-duplicated with knownMessages, while
 * click events are sent every time.
 */
package app.chat3

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatPresenter
import cz.garrimex.chatapi.model.enums.ButtonType
import app.chat2.ButtonItem
import app.chat2.ChatButtonStateHolder
import app.chat2.ChatMessage
import app.chat2.UserInfo
import domain.ChatUser
import app.common.event.Event
import app.defaults.fromHtmlText
import app.defaults.isConnectionOrTimeout
import app.defaults.orEmpty
import app.di7.launchSafely
import app.di7.stateInWithTimeout
import resolution.Resolver
import analytics.events.PromotionEvent
import cz.garrimex.loterie.chat.ChatFlow
import cz.garrimex.loterie.chat.CustomChatFlow
import cz.garrimex.loterie.chat.DefaultChatFlow
import ticketui.position.CustomPosition
import ticketui.position.EventAction

class ChatViewModel(
    private val repository: ChatPresenter,
    private val chatUserSessionProvider: Resolver<UserInfo?>,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val chatFragmentArgs = ChatFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Without a flow argument the screen behaves as DefaultChatFlow.
     */
    private val chatFlow: ChatFlow = chatFragmentArgs.flow ?: DefaultChatFlow

    val chatClearedEvent = MutableLiveData<Event<Unit>>()
    val webPageEvent = MutableLiveData<Event<String>>()
    val linkClickEvent = MutableLiveData<Event<PromotionEvent>>()
    val nonCriticalErrorEvent = MutableLiveData<Event<Throwable>>()
    val criticalErrorEvent = MutableLiveData<Event<Throwable>>()

    val messagesState = stateInWithTimeout(
        repository.observeState(),
        ChatButtonStateHolder.getInitialState()
    )

    /**
     * Holds the link view events already sent, so redisplaying a message does not send its view
     * events again; a match uses PromotionEvent equality.
     */
    private val knownMessages = mutableSetOf<PromotionEvent>()

    init {
        repository.observeFormattedItems()
        // A failure of the initial load is reported as critical.
        viewModelScope.launchSafely(
            onError = { reportError(it, true) },
            block = { loadChatState() }
        )
    }

    private suspend fun fetchChatState(): ChatUser {
        return ChatUser(chatUserSessionProvider.resolve(), chatFlow.flowLabel)
    }

    fun addLinks(item: ChatMessage) {
        viewModelScope.launchSafely {
            val linkMessages = extractLinks(item)
                .filterNot { knownMessages.contains(it) }
            for (linkMessage in linkMessages) {
                knownMessages.add(linkMessage)
                linkClickEvent.value = Event(linkMessage)
            }
        }
    }

    private fun buildLinkMessage(
        chatMessage: ChatMessage,
        title: String,
        action: EventAction
    ): PromotionEvent {
        return PromotionEvent(
            promotionId = chatMessage.id.toString(),
            promotionName = "chat.link",
            promotionCode = title,
            promotionPosition = CustomPosition("chat"),
            promotionAction = action,
        )
    }

    /**
     * Each URLSpan in the converted text becomes a VIEW event, whose promotionCode is the text the
     * span covers rather than its URL.
     */
    private fun extractLinks(chatMessage: ChatMessage): List<PromotionEvent> {
        val plainText = chatMessage.text.fromHtmlText()
        val spannableText = SpannableStringBuilder.valueOf(plainText)
        val urlSpans = spannableText.getSpans(0, plainText.length, URLSpan::class.java)
        return urlSpans.map { span ->
            val annotatedText = plainText
                .subSequence(spannableText.getSpanStart(span), spannableText.getSpanEnd(span))
                .toString()
            buildLinkMessage(chatMessage, annotatedText, EventAction.VIEW)
        }
    }

    /**
     * Only a CustomChatFlow whose label differs from the repository's cachedChatId is sent through
     * sendMessage; every other case goes through sendAttachment.
     */
    private suspend fun loadChatState() {
        if (chatFlow.flowLabel != repository.cachedChatId &&
            chatFlow is CustomChatFlow
        ) {
            publishChatState()
        } else {
            repository.sendAttachment(fetchChatState())
        }
    }

    private suspend fun publishChatState() = repository.sendMessage(fetchChatState())

    /**
     * Connection or timeout errors are critical only when the caller says so, and any other error
     * is always critical. For example, a timeout in startChat reaches nonCriticalErrorEvent, while
     * the same timeout during init reaches criticalErrorEvent.
     */
    private fun reportError(throwable: Throwable, critical: Boolean) {
        when {
            throwable.isConnectionOrTimeout() && critical ->
                criticalErrorEvent.postValue(Event(throwable))

            throwable.isConnectionOrTimeout() ->
                nonCriticalErrorEvent.postValue(Event(throwable))

            else ->
                criticalErrorEvent.postValue(Event(throwable))
        }
    }

    private fun handleMessageItem(item: ButtonItem) {
        viewModelScope.launchSafely(
            onError = { reportError(it, false) },
            block = { repository.handleMessageAction(fetchChatState(), item) }
        )
    }

    fun handleItem(item: ButtonItem) {
        when (item.type) {
            ButtonType.MESSAGE ->
                handleMessageItem(item)

            ButtonType.WEB_PAGE ->
                webPageEvent.value = Event(item.url)
        }
    }

    /**
     * The click analytics event is sent only when the link matches a known link that has a title,
     * but the page is opened in every case.
     */
    fun onLinkClicked(item: ChatMessage, link: String) {
        item.links.find { chatLink ->
            chatLink.url == link
        }?.title?.let {
            val event = buildLinkMessage(item, it, EventAction.CLICK)
            linkClickEvent.value = Event(event)
        }
        webPageEvent.value = Event(link)
    }

    /**
     * Only stores the draft; startChat is what sends it, so this must run first.
     */
    fun sendTypedMessage(typedMessage: String) {
        repository.setDraft(typedMessage)
    }

    /**
     * The repository is closed before observers learn the chat was cleared.
     */
    fun clearChat() {
        repository.close()
        chatClearedEvent.value = Event(Unit)
    }

    fun startChat() {
        viewModelScope.launchSafely(
            onError = { reportError(it, false) },
            block = { repository.sendDraft(fetchChatState()) }
        )
    }

    fun resetChat() {
        repository.observeMessages()
        chatClearedEvent.value = Event(Unit)
    }

    /**
     * Calls publishChatState directly, skipping the cachedChatId check that loadChatState makes.
     */
    fun refreshChat() {
        viewModelScope.launchSafely(
            onError = { reportError(it, true) },
            block = { publishChatState() }
        )
    }
}
