/*
 * Draws a full-screen notice that the user's location is blocked, with an image and a title. When
 * the state's enabled flag is set, it also shows a message and a retry button that calls onClick.
 * Weighted spacers share the column's leftover height, so the content sits at set proportions
 * instead of packed at the top.
 */
package geolocation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.image.intrinsicAspectRatio
import app.ui.theme.AppDimens
import app.ui.theme.AppOutlinedButton

@Composable
fun BlockedLocationScreen(
    state: BetPayableException,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The painter is kept in a variable because it feeds both the image and the aspect ratio
        // that sizes it.
        val painter = painterResource(R.drawable.img_blocked_location)
        // With enabled false, this weight of 3 matches the 3 below, so the image and title sit
        // midway. With enabled true, the 3:2 split places them above centre and the message and
        // button take the lower part.
        Spacer(Modifier.weight(3f))
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.imageHorizontalPadding)
                .aspectRatio(painter.intrinsicAspectRatio()),
        )
        Text(
            text = stringResource(R.string.txt_geolocation_error_title),
            modifier = Modifier
                .padding(horizontal = AppDimens.titleHorizontalPadding)
                .padding(top = AppDimens.contentPadding),
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        // Only an enabled state offers a retry; otherwise the screen is informational.
        if (state.enabled) {
            Spacer(Modifier.weight(2f))
            Text(
                text = stringResource(R.string.txt_geolocation_error_message),
                modifier = Modifier
                    .padding(AppDimens.contentPadding)
                    .fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            AppOutlinedButton(
                onClick = onClick,
                text = stringResource(R.string.txt_button_retry).uppercase(),
                modifier = Modifier
                    .padding(horizontal = AppDimens.contentPadding)
                    .padding(bottom = AppDimens.bottomPadding)
                    .height(AppDimens.buttonHeight)
                    .fillMaxWidth(),
            )
        } else {
            Spacer(Modifier.weight(3f))
        }
    }
}
