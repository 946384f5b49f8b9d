/*
 * Holds fixed composable content blocks, each meant to run inside an AnimatedVisibilityScope, that
 * draw single promo pieces: two icons, an uppercase label and a cropped image. As properties of an
 * object, each lambda is created once and the same instance is handed out on every access.
 */
package tellato

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.R
import app.ui.theme.PromoLabelColor

/**
 * Composable contents shown by the promo button.
 */
object PromoButtonSingletons {

    /**
     * Color.Unspecified leaves the drawable in its own colors instead of tinting it; the two
     * padding calls add 2dp at the start and 2dp above and below.
     */
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_promo_primary),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .padding(vertical = 2.dp)
                .size(32.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * uppercase() with no argument uses the root locale, so the label's casing does not follow the
     * device language.
     */
    val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.promo_button_label).uppercase(),
            color = PromoLabelColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Unlike the first icon there is no size modifier, so the drawable's intrinsic size decides
     * its footprint.
     */
    val lambda3: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_promo_secondary),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 2.dp)
                .padding(vertical = 2.dp),
            tint = Color.Unspecified
        )
    }

    /**
     * Crop scales the image to fill the 62dp square and trims what overflows; offset moves the
     * drawing 32dp right and 1dp down without changing the space it takes in layout.
     */
    val lambda4: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.promo_image),
            contentDescription = null,
            modifier = Modifier
                .size(62.dp)
                .offset(32.dp, 1.dp),
            // image anchored slightly above its vertical center
            alignment = BiasAlignment(0.0f, -0.6f),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * The click handler is empty, so tapping this button does nothing.
     */
    private val lambda5: @Composable () -> Unit = {
        PromoButton(onClick = {})
    }
}
