/*
 * Draws a bottom sheet card with a header image overlapping its top edge. The card holds a close
 * button, a title and body text picked by fromBetting, and a confirm button shown only when
 * fromBetting is false. The image reports its measured height into remembered state, and half of
 * that height becomes the card's top padding, so the card starts at the image's vertical centre.
 * On the first frame the height is still 0.dp; once the image is positioned, the state changes and
 * the layout recomposes. DormeLioSheet is the public entry point and only forwards its callbacks
 * to the private content.
 */
package app.dormelio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppButton as PrimaryButton
import app.ui.theme.AppDimens.spacingLarge
import app.ui.theme.AppDimens.spacingMedium
import app.ui.theme.AppDimens.spacingSmall
import app.res2.DrawableIds
import user.UserStringIds

@Composable
private fun DormeLioContent(
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
  fromBetting: Boolean,
  modifier: Modifier = Modifier
) {

  // measured height of the header image; the card starts at the image's vertical centre
  var height by remember { mutableStateOf(0.dp) }
  // Needed inside onGloballyPositioned, which reports the image size in pixels, to convert it to
  // dp.
  val density = LocalDensity.current

  // Box stacks its children in order, so the Image declared after the Column is drawn on top of
  // the card.
  Box(modifier = modifier) {
    Column(
      modifier = Modifier
        .padding(start = spacingMedium, top = height / 2, end = spacingMedium, bottom = spacingMedium)
        .background(
          MaterialTheme.colors.surface,
          MaterialTheme.shapes.medium
        ),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Aligned to the end of the centred column, so the close button sits in the card's top
      // corner rather than in the middle.
      IconButton(
        onClick = onDismiss,
        modifier = Modifier
          .padding(top = spacingSmall, end = spacingSmall)
          .align(Alignment.End)
      ) {
        Icon(Icons.Filled.Close, contentDescription = null)
      }

      // The title and body each switch resources on the same flag, so the betting and non-betting
      // variants always change together.
      Text(
        text = stringResource(
          if (fromBetting) {
            UserStringIds.dormeLioTitleBetting
          } else {
            UserStringIds.dormeLioTitle
          }
        ),
        style = MaterialTheme.typography.h6,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(start = spacingLarge, top = spacingSmall, end = spacingLarge)
      )

      Text(
        text = stringResource(
          if (fromBetting) {
            UserStringIds.dormeLioTextBetting
          } else {
            UserStringIds.dormeLioText
          }
        ),
        style = MaterialTheme.typography.body1,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(
          start = spacingLarge, top = spacingSmall, end = spacingLarge, bottom = spacingMedium
        )
      )

      // In the betting variant only the close button is offered, so onConfirm cannot be triggered
      // from that sheet.
      if (!fromBetting) PrimaryButton(
        onClick = onConfirm,
        text = stringResource(UserStringIds.dormeLioConfirm).uppercase(),
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = spacingLarge, end = spacingLarge, bottom = spacingLarge)
      )
    }

    Image(
      painter = painterResource(DrawableIds.headerImage),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.TopCenter)
        .onGloballyPositioned { height = with(density) { it.size.height.toDp() } }
    )
  }
}

/**
 * The due-diligence sheet's content: the confirm button leads to the verification, the close button closes the sheet.
 */
@Composable
fun DormeLioSheet(
  onDormeLioClicked: () -> Unit,
  onCloseClicked: () -> Unit,
  fromBetting: Boolean,
  modifier: Modifier = Modifier
) {
  DormeLioContent(onConfirm = onDormeLioClicked, onDismiss = onCloseClicked, fromBetting = fromBetting, modifier = modifier)
}
