/*
 * Renders the GDPR button's inner content from an object called like a function: a vertical column
 * with a localized label above a tinted, decorative icon, spaced with shared app dimensions.
 */
package app.settings.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.push.DrawableIds
import app.push.StringIds
import app.ui.theme.AppDimens

/**
 * Content of the GDPR button: a label taking the remaining space, followed by an icon.
 */
internal object GdprButtonLambda {

    /**
     * As an operator invoke, the object is called as GdprButtonLambda() inside composition, where
     * it reads string and drawable resources.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(AppDimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) is resolved by the Column scope, so the label gets the vertical space
            // left after the icon is measured.
            Text(
                text = stringResource(StringIds.gdprButtonText),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.weight(1f),
            )
            // A null content description marks the icon as decorative, so accessibility services
            // announce only the label.
            Icon(
                painter = painterResource(DrawableIds.drawableIdA),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
