package illustration

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** The bet result page's illustration: the image with its description read out. */
@Composable
fun ResultIllustration(imageRes: Int, descriptionRes: Int, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(imageRes),
        contentDescription = stringResource(descriptionRes),
        modifier = modifier,
    )
}
