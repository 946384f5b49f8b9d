/*
 * Shows a centred placeholder of the app icon, a title taken from a string resource and a
 * full-width button whose label is uppercased. Tapping the button calls onClick, and the caller
 * picks the texts by passing resource ids.
 */
package app.notificationcenter.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.inbox.IconResIds
import app.ui.theme.AppDimens
import app.ui.theme.AppButton

@Composable
fun NotificationMessageContent(
    @StringRes titleRes: Int,
    @StringRes buttonRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // spacedBy puts spacingMedium between the icon, title and button, and spacingXLarge padding
    // surrounds all three.
    Column(
        modifier = modifier.padding(AppDimens.spacingXLarge),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(IconResIds.iconResId),
            contentDescription = null,
        )
        Text(
            text = stringResource(titleRes),
            fontSize = AppDimens.textSizeLarge,
            textAlign = TextAlign.Center,
        )
        AppButton(
            onClick = onClick,
            text = stringResource(buttonRes).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.buttonHeight),
        )
    }
}
