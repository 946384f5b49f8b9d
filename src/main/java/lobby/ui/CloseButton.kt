/*
 * Draws a rounded, button-coloured box holding a white close icon, and calls onCloseClicked when
 * it is tapped.
 */
package lobby.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import designsystem.R
import app.ui.theme.AppColors
import app.ui.theme.AppDimens.smallSpacing

@Composable
fun CloseButton(
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The end padding sits outside the background, and clip comes
    // before clickable so the press ripple keeps the rounded shape. The inner padding lies inside
    // the clickable, coloured area, which enlarges the touch target around the icon.
    Box(
        modifier = modifier
            .padding(end = smallSpacing)
            .clip(RoundedCornerShape(smallSpacing))
            .background(
                color = AppColors.buttonColor(),
                shape = RoundedCornerShape(smallSpacing)
            )
            .clickable(
                onClick = onCloseClicked
            )
            .padding(smallSpacing),
        contentAlignment = Alignment.Center,
    ) {
        // With contentDescription null, the icon has no spoken label for accessibility services.
        Icon(
            painter = painterResource(R.drawable.pf_close),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
