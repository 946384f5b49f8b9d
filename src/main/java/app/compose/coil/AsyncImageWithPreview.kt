/*
 * Draws an image loaded by Coil's AsyncImage, but swaps in a light grey box when Compose runs in
 * inspection mode, such as an Android Studio preview.
 */
package app.compose.coil

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import coil.compose.AsyncImage

@Composable
fun AsyncImageWithPreview(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // In preview mode only a plain background box is drawn instead of loading the image
    if (LocalInspectionMode.current) {
        // The box takes the caller's modifier, so its size and placement are whatever that
        // modifier sets.
        Box(modifier.background(Color.LightGray))
    } else {
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
    }
}
