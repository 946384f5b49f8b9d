/*
 * Renders one inbox message as a clickable card: a left column with an unread dot, the formatted
 * date, a bold HTML-decoded title and a body of at most two lines, plus an optional cropped
 * thumbnail on the right. Everything shown comes straight from the MessageItem's read flag and
 * content fields, so the card keeps no state of its own, and the whole row is the click target.
 */
package app.notificationcenter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.coil.AsyncImageWithPreview
import app.defaults.isNotNullOrBlank
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import exponea.messages.toLocalDateTime
import com.exponea.sdk.models.MessageItem
import java.time.format.DateTimeFormatter

@Composable
fun NotificationCardContent(
    message: MessageItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The background is drawn with the same rounded shape as the clip so the fill matches the
    // corners. Clip comes before clickable so the ripple stays inside the rounded shape, and
    // padding comes after clickable so the padded area is tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = AppColors.cardBackground,
                shape = RoundedCornerShape(AppDimens.spacingSmall),
            )
            .clip(shape = RoundedCornerShape(AppDimens.spacingSmall))
            .clickable(onClick = onClick)
            .padding(
                horizontal = AppDimens.spacingMedium,
                vertical = 20.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width the image leaves, so long text wraps
        // instead of pushing the thumbnail off the card.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = AppDimens.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // If unread, show bullet point
                if (message.read != true) {
                    Box(
                        modifier = Modifier
                            .size(AppDimens.spacingSmall)
                            .background(
                                color = AppColors.badgeBackground,
                                shape = CircleShape,
                            ),
                    )
                    Spacer(modifier = Modifier.size(AppDimens.spacingSmall))
                }

                // Date
                message.toLocalDateTime()?.let {
                    Text(
                        text = it.format(dateFormatter),
                        fontSize = AppDimens.textSize,
                    )
                }
            }

            Spacer(modifier = Modifier.size(size = AppDimens.spacingSmall))

            // Title
            Text(
                text = AnnotatedString.fromHtml(message.content?.title ?: ""),
                fontSize = AppDimens.textSize,
                fontWeight = FontWeight.Bold,
            )

            // A missing title or message becomes an empty string before HTML decoding, so both
            // Texts are still composed.
            Spacer(modifier = Modifier.size(size = AppDimens.spacingLarge))

            // Notification content
            Text(
                text = AnnotatedString.fromHtml(message.content?.message ?: ""),
                fontSize = AppDimens.textSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

        // Image
        if (message.content?.imageUrl.isNotNullOrBlank()) {
            // Shown only when the URL is neither null nor blank. Crop scales the picture to fill
            // the 80 dp square and cuts off the overflow instead of letterboxing.
            AsyncImageWithPreview(
                model = message.content?.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(size = 80.dp)
                    .clip(
                        shape = RoundedCornerShape(AppDimens.imageCornerRadius),
                    ),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * The pattern gives a two-digit day, a dot, a two-digit month, a dot, a space and a four-digit
 * year. Lazy creates the formatter on the first formatted date, and every card then shares it.
 */
private val dateFormatter by lazy { DateTimeFormatter.ofPattern("dd.MM. yyyy") }
