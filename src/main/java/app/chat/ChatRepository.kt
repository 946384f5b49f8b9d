/*
 * Connects a shared chat cache to a session network client. It creates sessions, posts activities,
 * and polls activity lists and session status into the cache. It also exposes flows built from
 * cache state. Sends pass through sendMessageGuarded, which holds the cache's sending flag while
 * sendMessage refreshes the chat, restarts an inactive session, posts the text, waits, and
 * refreshes again. observeChatItems turns each rebuilt item list into a series of growing
 * prefixes, so new items appear one at a time.
 */
package app.chat

import chat.config.ChatConfiguration
import config.ChatDelays
import chat.markup.ChatItemsBuilder
import chat.markup.MessageItemMapper
import chat.model.ActivityRequest
import chat.model.SessionDetailsResponse
import chat.model.SessionRequest
import chat.model.WrappedActivityRequest
import chat.model.WrappedSessionRequest
import app.chat.model.ChatStatus
import app.chat.model.MessageType
import domain.ChatUser
import app.chat2.LoadingItem
import cache.CachedSession
import cache.ChatCache
import sessions.client.SessionClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * requestHeaders is used only to build the default networking client, so it has no effect when a
 * client is passed in.
 */
class ChatRepository internal constructor(
    private val configuration: ChatConfiguration,
    requestHeaders: () -> Map<String, String>,
    private val cache: ChatCache = ChatCache,
    private val networking: SessionClient = SessionClient(
        configuration = configuration,
        requestHeaders = requestHeaders
    ),
    private val messageResponseConverter: MessageItemMapper = MessageItemMapper(),
    private val chatItemsFormatter: ChatItemsBuilder = ChatItemsBuilder(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    private suspend fun fetchSession(): SessionDetailsResponse? {
        // Without a cached session there is nothing to query, so this returns null instead of
        // calling the network.
        val session = cache.cachedSession() ?: return null
        return networking.getSessionDetails(session.id, session.chatHash)
    }

    private suspend fun fetchMessages() {
        val session = cache.cachedSession() ?: return
        val activityList =
            networking.getActivityList(session.id, session.chatHash, 0).activities
        // Input stays enabled unless the latest MESSAGE-type activity asks to hide it. If there is
        // no such activity, or its flag is null, input is enabled.
        cache.inputEnabledFlow().value =
            !(activityList.lastOrNull { it.type == MessageType.MESSAGE }?.isChatInputHidden
                ?: false)
        cache.setItems(messageResponseConverter.toItems(activityList))
    }

    private suspend fun fetchChatInfo(): SessionDetailsResponse? {
        // Messages are refreshed before the session details, and the cached status is written only
        // when the details call returns non-null.
        fetchMessages()
        return fetchSession()?.also { cache.statusFlow().value = it.session.status }
    }

    private suspend fun sendMessage(user: ChatUser, message: String) {
        val sessionResponse = fetchChatInfo()
        // When the session is INACTIVE, postMessage stores a new session in the cache before
        // sendChatEvent reads it, so the text goes to the new session. With no cached session the
        // result is null, no session is created, and sendChatEvent sends nothing.
        if (sessionResponse?.session?.status == ChatStatus.INACTIVE) {
            postMessage(user)
        }
        sendChatEvent(message)
        // The pause before the second refresh gives the posted message time to appear in the
        // fetched activity list.
        delay(ChatDelays.sendDelay())
        fetchChatInfo()
    }

    //Create chat session
    suspend fun postMessage(user: ChatUser) {
        val sessionRequest = SessionRequest(
            configuration = configuration,
            userInfo = user.userInfo,
            flow = user.chatHash
        )

        val wrappedSessionRequest =
            WrappedSessionRequest(sessionRequest, user.userInfo?.sessionKey)

        val session =
            networking.createSession(wrappedSessionRequest)
        // The new session's status, id and hash replace the cached ones, so later calls target
        // this session.
        cache.statusFlow().value = session.session.status
        cache.setSession(
            CachedSession(
                id = session.session.id,
                chatHash = session.session.chatHash
            )
        )

        cache.setChatHash(user.chatHash)
    }

    suspend fun sendFirstMessage(user: ChatUser) {
        // Creates a session only when none is cached.
        cache.cachedSession() ?: postMessage(user)
    }

    // Emits whether the typed text can be sent
    fun observeMessages() = combine(cache.draft(), cache.sendingFlow()) { text, isSending ->
        text.isNotBlank() && !isSending
    }

    fun observeFormattedItems() = combine(
        cache.itemsFlow(),
        cache.statusFlow(),
        cache.sendingFlow(),
        chatItemsFormatter::buildItems
    )

    // Reveals newly added items one by one, pausing before each one that is not a loading item
    fun observeChatItems() =
        observeFormattedItems().distinctUntilChanged().scan(NotificationConfigProvider()) { tracker, current ->
            NotificationConfigProvider(tracker.current, current)
        }.flatMapLatest { (previous, current) ->
            when {
                // The first list, and any change that keeps or shrinks the size, is emitted at
                // once with no reveal.
                previous.isNullOrEmpty() -> flowOf(current)
                current.size <= previous.size -> flowOf(current)
                else -> {
                    // With a previous size of 3 and a current size of 5, start is 2. Indexes 0, 1
                    // and 2 map to prefixes of 3, 4 and 5 items. Index 0 is the last old item, so
                    // it is emitted without a delay. flatMapLatest drops an unfinished reveal when
                    // a new list arrives.
                    val start = max(previous.lastIndex, 0)
                    flow {
                        current.subList(start, current.size).forEachIndexed { index, item ->
                            if (index != 0 && item !is LoadingItem) {
                                delay(ChatDelays.itemDelay())
                            }
                            emit(index)
                        }
                    }.map {
                        current.subList(
                            0,
                            previous.size + it
                        )
                    }
                }
            }
        }

    /**
     * Emits true whenever the status is INACTIVE, whatever the input flag says.
     */
    fun observeChatStatus() = combine(
        cache.inputEnabledFlow(),
        cache.statusFlow()
    ) { isEnabled, status ->
        status == ChatStatus.INACTIVE || isEnabled
    }

    suspend fun sendChatEvent(
        eventContent: String,
        eventType: MessageType? = MessageType.MESSAGE
    ) {
        // With no cached session the event is dropped without any network call.
        val session = cache.cachedSession() ?: return
        networking.postActivity(
            sessionId = session.id,
            sessionHash = session.chatHash,
            activity = WrappedActivityRequest(ActivityRequest(text = eventContent, type = eventType))
        )
    }

    suspend fun collectEvents() {
        withContext(dispatcher) {
            while (isActive) {
                // Failures are swallowed, so one failed poll does not end the loop. It runs until
                // the calling coroutine is cancelled.
                runCatching { fetchChatInfo() }
                delay(ChatDelays.pollDelay())
            }
        }
    }

    suspend fun sendMessageGuarded(user: ChatUser, message: String) {
        // A send already in progress makes this call return without doing anything.
        if(cache.sendingFlow().value) return
        val guard = cache.sendingFlow()
        guard.value = true

        runCatching {
            sendMessage(user, message)
        }.onFailure {
            // The flag is cleared before rethrowing, so a failed send does not block later sends.
            guard.value = false
            throw it
        }

        guard.value = false
    }

}
