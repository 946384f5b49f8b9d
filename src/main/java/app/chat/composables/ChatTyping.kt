/*
 * Renders a typing indicator row: a bubble-tinted chat icon followed by an animated loader GIF on
 * a rounded, bubble-colored background, both centered vertically. The top and start padding are
 * chained after the caller's modifier, so they add to any padding the caller passes instead of
 * replacing it.
 */
package app.chat.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import chattheme.bubbleColor
import chatui.R
import images.GifImage
import theme.contentPadding
import theme.cornerRadius
import theme.innerPadding
import theme.topPadding

@Composable
internal fun ChatTyping(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(top = topPadding, start = contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            Icon(
                painter = painterResource(R.drawable.ic_chat_typing),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center),
                tint = bubbleColor
            )
        }
        // The GIF comes from the app's assets folder through a file URI. The background is applied
        // before the padding, so the bubble color also fills the padded area around the animation.
        GifImage(
            "file:///android_asset/typing_loader.gif",
            null,
            Modifier
                .background(bubbleColor, RoundedCornerShape(cornerRadius))
                .padding(innerPadding)
        )
    }
}
