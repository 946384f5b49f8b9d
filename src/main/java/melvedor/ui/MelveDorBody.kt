/*
 * Renders the lines of a quick bet as a vertical list of HTML-formatted text rows. Each row is led
 * by a small rounded-square bullet while the bet is in any state other than PLACED. MelveDorBody
 * walks the lines in order and adds the private BulletPoint to a row only when that condition
 * holds. Once the bet is placed, the same lines render flush with no markers.
 */
package melvedor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.placement.PlacementState
import app.ui.theme.AppDimens

/**
 * Sets both the width and the height of the bullet, so the bullet is an 8dp square.
 */
private val bulletPadding = 8.dp

/**
 * Serves as the corner radius of the bullet's shape, so on an 8dp square the corners stay mostly
 * square.
 */
private val bulletSize = 2.dp

@Composable
private fun BulletPoint(modifier: Modifier = Modifier) {
    // Padding comes before size in the chain, so the end spacing sits outside the 8dp colored
    // square instead of shrinking it.
    Box(
        modifier
            .padding(end = AppDimens.bulletSpacing())
            .size(bulletPadding)
            .background(
                color = MelveDorColors.bulletColor(),
                shape = RoundedCornerShape(bulletSize)
            )
    )
}

/**
 * Lists the lines of a quick bet's body as HTML text, each preceded by a bullet
 * until the bet is placed.
 *
 * @param body lines of the body, shown in order
 * @param color color applied to the body of text
 */
@Composable
fun MelveDorBody(
    body: List<String>,
    betState: PlacementState,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppDimens.bodySpacing()),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        body.forEach { leg ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // IDLE, CONFIRMING and LOADING all show the bullet; only PLACED drops it.
                if (betState != PlacementState.PLACED) {
                    BulletPoint()
                }

                // Each line is trimmed before HTML parsing so surrounding whitespace does not
                // render, and markup inside the line becomes styled spans.
                Text(
                    text = AnnotatedString.fromHtml(leg.trim()),
                    color = color
                )
            }
        }
    }
}
