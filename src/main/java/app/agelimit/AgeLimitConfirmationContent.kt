/*
 * Draws the age-limit prompt as a rounded surface with a body-text message above a row holding a
 * reject button on the left and a confirm button on the right. The composable keeps no state. Each
 * button only calls the callback passed in, so the caller decides what confirming or rejecting
 * does.
 */
package app.agelimit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cz.garrimex.loterie.R
import app.ui.theme.AppDimens
import app.ui.theme.garrimexTextButton

/**
 * Both callbacks default to no-ops. Calling it without them draws buttons that do nothing when
 * tapped.
 */
@Composable
fun AgeLimitConfirmationContent(
    modifier: Modifier = Modifier,
    onConfirmClick: () -> Unit = {},
    onRejectClick: () -> Unit = {}
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens.cornerRadius()),
        color = MaterialTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(id = R.string.age_limit_confirmation_text),
                modifier = Modifier
                    .padding(horizontal = AppDimens.contentPadding())
                    .padding(top = AppDimens.contentSpacing()),
                style = MaterialTheme.typography.body1,
            )
            // SpaceBetween together with fillMaxWidth pushes the two buttons to opposite edges.
            // The row is inset by buttonSpacing, not by the contentPadding used for the text above
            // it.
            Row(
                modifier = Modifier
                    .padding(horizontal = AppDimens.buttonSpacing())
                    .padding(top = AppDimens.buttonSpacing())
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Labels are uppercased here, whatever case the string resources use.
                garrimexTextButton(
                    onClick = onRejectClick,
                    text = stringResource(id = R.string.age_limit_reject).uppercase(),
                    color = Color.Black,
                )
                garrimexTextButton(
                    onClick = onConfirmClick,
                    text = stringResource(id = R.string.age_limit_confirm).uppercase(),
                    color = Color.Black,
                )
            }
        }
    }
}
