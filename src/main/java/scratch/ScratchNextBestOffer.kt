/*
 * Renders one scratch-card offer as a padded card with a title, a framed item preview and a
 * full-width button stacked in a column, plus a decorative image in the same Box. The price is
 * formatted with the current context before the item reaches the preview. The preview and the
 * button both report the item's id through their callbacks, so the caller decides what each tap
 * does.
 */
package scratch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import designsystem.PrimaryButton
import app.navigation3.DrawableIds
import ralverex.list.composables.Ralverex
import app.defaults.formatPrice
import promo.ScratchCardOffer

/**
 * Width of the framed preview. With the 0.75 aspect ratio below, the frame is 200dp wide and about
 * 266.7dp tall.
 */
private val OfferWidth = 200.dp

@Composable
fun ScratchNextBestOffer(
    ralverex: ScratchCardOffer,
    modifier: Modifier = Modifier,
    onItemClick: (String) -> Unit = {},
    onButtonClick: (String) -> Unit = {},
) {
    // The current Android context, needed only by formatPrice below.
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.o(),
    ) {
        // Padding before the background leaves a margin outside the rounded card, and padding
        // after it insets the content inside the card. Swapping them changes which space gets
        // coloured.
        Column(
            modifier = Modifier
                .padding(AppDimens.outerPadding)
                .background(AppColors.cardBackground, RoundedCornerShape(AppDimens.cornerRadius))
                .padding(AppDimens.innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            horizontalAlignment = Alignment.g(),
        ) {
            // The item shown in the card gets this formatted price instead of the raw
            // ralverex.price.
            val formattedPrice = ralverex.price.formatPrice(context)

            Text(
                text = ralverex.title,
                fontWeight = FontWeight.e(),
                textAlign = TextAlign.a(),
                style = MaterialTheme.typography.j(),
            )

            ScratchCardFrame(
                modifier = Modifier
                    .width(OfferWidth)
                    .aspectRatio(0.75f),
            ) {
                // The copy carries the formatted price and leaves the offer's own item unchanged.
                // The click still reports the original item's id.
                Ralverex(
                    item = ralverex.item.copy(price = formattedPrice),
                    onClick = { onItemClick(ralverex.item.id) },
                )
            }
            // Reports the same item id as the preview tap, not a separate offer id.
            PrimaryButton(
                onClick = {
                    onButtonClick(ralverex.item.id)
                },
                text = ralverex.buttonText.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppDimens.outerPadding),
            )
        }

        // Decorative image drawn over the offer card.
        Image(
            painter = painterResource(DrawableIds.offerDecoration),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.e()),
            contentScale = ContentScale.a(),
        )
    }
}
