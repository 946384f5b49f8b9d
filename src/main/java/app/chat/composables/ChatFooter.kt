/*
 * Renders a message input that the caller controls: the text field always shows typedMessage and
 * reports each edit through onTextChange, so the text on screen changes only when the caller
 * passes a new value back. Sending goes through onSendClick, called either by the round button or
 * by the keyboard's Done action. The enabled flag sets the button's clickability, its animated
 * background colour and its icon tint. It does not disable the text field or the Done action. A
 * Box stacks the field and the button, drawing the button over the field's upper right corner.
 */
package app.chat.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.chat.R
import app.ui.theme.AppColors
import app.ui.theme.AppDimens

/**
 * Message input field with a send button.
 */
@Composable
fun ChatFooter(
    enabled: Boolean,
    typedMessage: String,
    modifier: Modifier = Modifier,
    onSendClick: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
) {
    // The remember key is typedMessage, so this local copy is rebuilt from the caller's value
    // whenever a different string is passed in.
    var messageState by remember(typedMessage) { mutableStateOf(typedMessage) }
    // When enabled flips, the button background fades between the two colours instead of jumping.
    // The label names this animation in Compose tooling.
    val buttonColor by animateColorAsState(
        targetValue = (if (enabled) AppColors.buttonEnabled else AppColors.buttonDisabled),
        label = "buttonColorChange"
    )
    // Children are drawn in order, so the button lands on top of the field. The gradient runs from
    // transparent at the top to gradientEnd at the bottom and is clipped to the rounded corners.
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Transparent, AppColors.gradientEnd)
                ),
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            )
    ) {
        // The 28.dp top padding starts the field partway down the box. The 56.dp button at TopEnd
        // therefore hangs over the field's top edge. maxLines = 3 lets the field grow to three
        // lines before it scrolls. Transparent borders leave only the filled background visible.
        OutlinedTextField(
            value = typedMessage,
            modifier = Modifier
                .padding(
                    start = AppDimens.spacing,
                    top = 28.dp,
                    end = AppDimens.spacing,
                    bottom = AppDimens.spacing
                )
                .fillMaxWidth(),
            onValueChange = {
                messageState = it
                onTextChange(it)
            },
            placeholder = { Text(text = stringResource(R.string.message_placeholder)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSendClick() }),
            maxLines = 3,
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = AppColors.iconDisabled,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                cursorColor = AppColors.buttonDisabled,
            ),
        )
        // Padding comes before size, so the 56.dp circle sits spacingLarge in from the right edge.
        // The background comes after size, so it fills only that circle and not the padding.
        IconButton(
            onClick = onSendClick,
            modifier = Modifier
                .padding(end = AppDimens.spacingLarge)
                .align(Alignment.TopEnd)
                .size(56.dp)
                .background(buttonColor, CircleShape),
            enabled = enabled,
        ) {
            // The tint switches at once on enabled, while the background behind it is animated.
            Icon(
                painter = painterResource(R.drawable.ic_send),
                contentDescription = stringResource(R.string.send),
                modifier = Modifier.size(24.dp),
                tint = if (enabled) AppColors.iconEnabled else AppColors.iconDisabled,
            )
        }
    }
}
