/*
 * Draws a fixed-height toolbar row: a minimize button, the app name, then a close button pushed to
 * the far end. It holds no state and passes both callbacks straight to the buttons. The private
 * ChatToolbarButton makes each button a square sized to the row's height.
 */
package app.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.chat.R
import app.chat.theme.ChatColors
import app.chat.theme.ChatDimens
import app.ui.R as UiR
import app.ui.theme.AppDimens

@Composable
fun ChatToolbar(
    onMinimizeClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts itemSpacing between every pair of children, the Spacer included. The close
    // button therefore keeps at least that gap after the flexible space.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(ChatDimens.toolbarHeight)
            .background(
                color = ChatColors.toolbarBackground,
                shape = RoundedCornerShape(AppDimens.toolbarCornerRadius),
            ),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ChatToolbarButton(
            iconRes = R.drawable.ic_expand_down,
            descriptionRes = R.string.minimize,
            onClick = onMinimizeClicked
        )
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.subtitle1,
        )
        // With weight 1f the Spacer takes all the width left over and pushes the close button to
        // the end. Without it, the button would sit right after the title.
        Spacer(modifier = Modifier.weight(1f))
        // The icon comes from the shared UI module's resources through UiR, while its description
        // comes from this module's R.
        ChatToolbarButton(
            iconRes = UiR.drawable.ic_close,
            descriptionRes = R.string.close_description,
            onClick = onCloseClicked
        )
    }
}

@Composable
private fun ChatToolbarButton(
    iconRes: Int,
    descriptionRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxHeight takes the row's height. aspectRatio with matchHeightConstraintsFirst then sets
    // the width from that height. For example, a 48.dp toolbarHeight gives a 48×48 button.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(1f, matchHeightConstraintsFirst = true),
    ) {
        // Icons are drawn in their own colors
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(descriptionRes),
            tint = Color.Unspecified,
        )
    }
}
