/*
 * Shows an animated image, fetched from its URL, in a fixed 40 by 24 dp box, through a Coil loader
 * that decodes frames with the platform image decoder.
 */
package images

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.ImageDecoderDecoder

/** An animated image loaded from its address, played by Coil's animated decoder. */
@Composable
fun GifImage(url: String, contentDescription: String?, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val loader = ImageLoader.Builder(context).components { add(ImageDecoderDecoder.Factory()) }.build()
    // If the caller's modifier already sets a size, that size wins, because Compose lets the
    // earlier size constraint bind the later one.
    AsyncImage(model = url, contentDescription = contentDescription, imageLoader = loader,
        modifier = modifier.size(width = 40.dp, height = 24.dp))
}
