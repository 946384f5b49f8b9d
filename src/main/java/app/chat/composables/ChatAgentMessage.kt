/*
 * Renders one agent-side chat message as a row holding an avatar, a tail icon and a gradient
 * bubble with optional markdown text and a wrapping set of buttons. ChatAgentMessage is the public
 * entry point. It hands the sender callbacks to the private AgentMessageText and the button
 * callback to each enabled button. No state is kept here, so every recomposition rebuilds the row
 * from the ChatMessage passed in.
 */
package app.chat.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import markdown.text.MarkdownText
import app.chat.model.Gender
import app.chat.model.MessageAuthor
import app.chat.theme.ChatColors
import app.chat.theme.ChatDimens
import app.chat2.ButtonItem
import app.chat2.ChatMessage
import app.resourceids.ColorIds
import app.resourceids.DrawableIds
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Shows the message text as markdown in the agent text colour. Because the effect is keyed on
 * item.text, a new item whose text is unchanged does not call onShown again.
 */
@Composable
private fun AgentMessageText(
    item: ChatMessage,
    modifier: Modifier = Modifier,
    onShown: (ChatMessage) -> Unit = {},
    onTextClick: (ChatMessage, String) -> Unit = { _, _ -> },
) {
    // Notifies once for each displayed text
    LaunchedEffect(item.text) {
        onShown(item)
    }

    // Whatever value the layout callback receives is forwarded to onTextClick together with the
    // item.
    MarkdownText(
        text = item.text,
        modifier = modifier,
        color = colorResource(ColorIds.agentMessageText),
        style = MaterialTheme.typography.bodyMedium,
        onTextLayout = { onTextClick(item, it) },
    )
}

@Composable
private fun Avatar(item: ChatMessage, modifier: Modifier = Modifier) {
    // Branches are checked from top to bottom. An AGENT whose gender is neither MALE nor FEMALE
    // falls through to avatarAgent, as does any author not matched above.
    val drawable = when  {
        item.author == MessageAuthor.CLIENT -> 0
        item.author == MessageAuthor.AGENT && item.gender == Gender.MALE -> DrawableIds.avatarMale
        item.author == MessageAuthor.AGENT && item.gender == Gender.FEMALE -> DrawableIds.avatarFemale
        else -> DrawableIds.avatarAgent
    }

    // The caller's modifier comes before this size. When the caller sets a width, as
    // ChatAgentMessage does with avatarColumnWidth, that width constrains the image first, so only
    // the 48 dp height is sure to take effect.
    Image(
        painter = painterResource(id = drawable),
        contentDescription = null,
        modifier = modifier
            .size(width = 41.dp, height = 48.dp),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatAgentMessage(
    item: ChatMessage,
    modifier: Modifier = Modifier,
    onButtonClick: (ButtonItem) -> Unit = {},
    onSenderClick: (ChatMessage) -> Unit = {},
    onSenderTextClick: (ChatMessage, String) -> Unit = { _, _ -> },
) {
    // Padding comes before fillMaxWidth, so the content fills the row width minus the start and
    // end padding.
    Row(modifier = modifier.padding(start = AppDimens.spacing, end = AppDimens.messageEndPadding).fillMaxWidth()) {
        Avatar(item = item, modifier = Modifier.width(ChatDimens.avatarColumnWidth))
        // Color.Unspecified draws the tail drawable in its own colours instead of tinting it with
        // the content colour.
        Icon(
            painter = painterResource(DrawableIds.messageTail),
            contentDescription = null,
            modifier = Modifier.padding(start = AppDimens.tailStartPadding, top = AppDimens.tailTopPadding),
            tint = Color.Unspecified,
        )
        // Modifier order matters here: the first padding sits outside the bubble, the background
        // paints the rounded gradient, and the second padding insets the content. The bottom inset
        // uses spacing instead of bubblePadding.
        Column(
            modifier = Modifier
                .padding(top = AppDimens.spacing)
                .background(
                    Brush.horizontalGradient(listOf(ChatColors.gradientStart, ChatColors.gradientEnd)),
                    RoundedCornerShape(AppDimens.bubbleCornerRadius),
                )
                .padding(
                    start = AppDimens.bubblePadding,
                    top = AppDimens.bubblePadding,
                    end = AppDimens.bubblePadding,
                    bottom = AppDimens.spacing,
                ),
        ) {
            // A message with buttons but no text shows only the FlowRow, and onShown is then never
            // called for it.
            if (item.hasText) {
                AgentMessageText(
                    item = item,
                    modifier = Modifier.padding(bottom = AppDimens.spacing),
                    onShown = onSenderClick,
                    onTextClick = onSenderTextClick,
                )
            }

            // Buttons wrap onto new lines when they run out of width, and Alignment.End pushes
            // each line toward the end edge. An empty button list leaves the row empty.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing, Alignment.End),
                verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            ) {
                for (button in item.buttons) {
                    // The background is set before the padding, so the colour covers the padding
                    // too. The clickable comes after the padding, so only the inner text area
                    // takes taps. Disabled buttons get the disabled colours and never call
                    // onButtonClick.
                    Text(
                        text = button.text,
                        modifier = Modifier
                            .background(
                                if (button.isEnabled) AppColors.buttonEnabledBackground else AppColors.buttonDisabledBackground,
                                RoundedCornerShape(AppDimens.buttonCornerRadius),
                            )
                            .padding(horizontal = AppDimens.buttonHorizontalPadding, vertical = AppDimens.spacing)
                            .clickable(
                                enabled = button.isEnabled,
                                onClick = { onButtonClick(button) },
                            ),
                        color = if (button.isEnabled) AppColors.buttonEnabledText else AppColors.buttonDisabledText,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
