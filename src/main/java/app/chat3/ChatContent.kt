/*
 * Draws the chat screen as a rounded, gradient-filled box that layers a scrolling message list, a
 * toolbar pinned to the top and an input footer pinned to the bottom. Data flows one way: the
 * ChatState passed in supplies the items, footer visibility, input-enabled flag and typed text,
 * and every user action goes back out through the callback parameters. The list scrolls to its
 * newest entry each time its size changes.
 */
package app.chat3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import app.chat.composables.ChatAgentMessage
import app.chat.composables.ChatFooter
import app.chat.composables.ChatProgress
import app.chat.composables.ChatToolbar
import app.chat.composables.ChatTyping
import app.chat.composables.ClientMessage
import app.chat.composables.SessionExpired
import app.chat2.ButtonItem
import app.chat2.ChatItem
import app.chat2.ChatMessage
import app.chat2.ChatState
import app.chat2.ClientMessageItem
import app.chat2.LoadingItem
import app.chat2.SessionExpiredItem
import app.chat2.TypingItem
import app.constants.SizeConstants
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Picks a composable for each ChatItem by its runtime type. The default listState is remembered,
 * so scroll position survives recomposition when no state is passed in.
 */
@Composable
private fun messageList(
    list: List<ChatItem>,
    modifier: Modifier = Modifier,
    onOptionClick: (ButtonItem) -> Unit = {},
    onSenderClick: (ChatMessage) -> Unit = { },
    onSenderTextChange: (ChatMessage, String) -> Unit = { _, _ -> },
    listState: LazyListState = rememberLazyListState()
) {
	// Bottom arrangement keeps a short conversation against the bottom edge. Items do not start at
	// the top.
	LazyColumn(
        modifier = modifier.fillMaxSize(),
		state = listState,
        contentPadding = PaddingValues(top = Dp(SizeConstants.getMediumSize()), bottom = Dp(SizeConstants.getLargeSize())),
        verticalArrangement = Arrangement.Bottom,
	){
		items(list) { item ->
			when(item){
				is ChatMessage -> ChatAgentMessage(item, onButtonClick = onOptionClick, onSenderClick = onSenderClick, onSenderTextClick = onSenderTextChange)
                is ClientMessageItem -> ClientMessage(msg = item)
                is TypingItem -> ChatTyping()
                is SessionExpiredItem -> SessionExpired()
                is LoadingItem -> ChatProgress()
			}
		}
	}

    // Keep the newest message in view whenever the list grows or shrinks
    LaunchedEffect(key1 = list.size) {
        // With an empty list, lastIndex is -1, and animateScrollToItem rejects negative indexes.
        // With 3 items it scrolls to index 2. The effect is keyed on size only, so replacing an
        // item without changing the count does not scroll.
        if (list.isNotEmpty())
            listState.animateScrollToItem(list.lastIndex)
    }

}

/**
 * slideInVertically and slideOutVertically treat this result as the start or end offset in pixels,
 * not as a time. The full height passed in is ignored, so the footer always slides a fixed 500 px.
 */
private fun enterDuration(it: Int) = 500
private fun exitDuration(it: Int) = 500

@Composable
fun showContent(
    state: ChatState,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onOptionClick: (ButtonItem) -> Unit = {},
    onSend: () -> Unit = {},
    onTextChanged: (String) -> Unit = {},
    onSenderTextChange: (ChatMessage, String) -> Unit = { _, _ -> },
    onSenderClick: (ChatMessage) -> Unit = { },
) {

	// Padding comes before background, so the gradient and rounded shape are inset by
	// contentPadding rather than filling the whole modifier area.
	Box(modifier = modifier
        .padding(all = AppDimens.contentPadding())
        .background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    AppColors.gradientTop(),
                    AppColors.gradientBottom()
                )
            ),
            shape = RoundedCornerShape(AppDimens.cornerRadius())
        ),
        contentAlignment = Alignment.Center
    ) {
		// Box draws children in order, so the toolbar and footer paint over the full-size list.
		messageList(state.items, onOptionClick = onOptionClick, onSenderClick = onSenderClick, onSenderTextChange = onSenderTextChange )
        ChatToolbar(onMinimizeClicked = onBackClick, onCloseClicked = onCloseClick, modifier = Modifier.align(Alignment.TopCenter))
        // Toggling state.visible slides the footer in or out at the bottom.
        AnimatedVisibility(
            visible = state.visible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            enter = slideInVertically{ enterDuration(it) },
            exit = slideOutVertically{ exitDuration(it) },
        ) {
            // The first positional argument, state.inputEnabled, controls whether the footer
            // accepts input.
            ChatFooter(
                state.inputEnabled,
                onSendClick = onSend,
                onTextChange = onTextChanged,
                typedMessage = state.inputText
            )
        }

    }

}
