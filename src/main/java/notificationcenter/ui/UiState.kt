package notificationcenter.ui

import com.exponea.sdk.models.MessageItem

/**
 * The notification centre's states, one branch each of NotificationCenterFragment's screen: the consent prompt
 * ([IdleState], marketing push not consented), loading, the error with a retry, the empty inbox and the messages.
 */
sealed interface UiState

data object IdleState : UiState

data object LoadingState : UiState

data object ErrorState : UiState

data object EmptyListState : UiState

data class LoadedState(val messages: List<MessageItem>) : UiState
