/*
 * Builds an fp.e_2 from a context and styling options by chaining plugins onto fp.e_2.a(context)
 * in a fixed order and finishing with b(). Compose Color values are converted to ARGB ints, and a
 * caller-supplied Coil ImageLoader is used when one is given. Optional callbacks are attached
 * through an anonymous fp.a_2 whose overrides do nothing when the matching callback is null.
 */
package markdown.text

import android.content.Context
import android.os.Build
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import markwon.coil.CoilImagePlugin
import markwon.spannable.SpannablePlugin
import markwon.theme.ThemePlugin

/**
 *  Creates a configured Markwon instance
 */
internal object MarkdownViewFactory {
    fun create(
        context: Context,
        imageLoader: ImageLoader?,
        listIndent: Int,
        enableTasks: Boolean,
        markdownBackgroundColor: Color,
        markdownForegroundColor: Color,
        linkColor: Color,
        isOnBackground: Boolean,
        onMarkdownSet: ((TextView, Spanned) -> Unit)?,
        onTextReady: ((TextView) -> Unit)?,
        onLinkClicked: ((String) -> Unit)?,
        textStyle: TextStyle
    ): fp.e_2 {
        // Called only when imageLoader is null; on API 28 and above Coil decodes animated images
        // with ImageDecoderDecoder, and below that with GifDecoder.
        fun createDefaultImageLoader(): ImageLoader {
            val componentRegistry = ComponentRegistry.Builder().apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()

            return ImageLoader.Builder(context).components(componentRegistry).build()
        }

        val markwonBuilder = fp.e_2.a(context)
            .a(
                ThemePlugin(
                    markdownBackgroundColor.toArgb(),
                    markdownForegroundColor.toArgb(),
                    isOnBackground,
                )
            )
            .a(mp.e_2.m())
            .a(CoilImagePlugin.create(context, imageLoader ?: createDefaultImageLoader()))
            .a(jp.a_2.l())
            .a(kp.b_2.l(context))
            .a(vp.a_2.n(listIndent))
            .a(lp.c_2.l(context))

        if (enableTasks) {
            // Added only when enableTasks is true, after the fixed plugins and before
            // SpannablePlugin.
            markwonBuilder.a(fp.t_2.l())
        }

        return markwonBuilder
            .a(SpannablePlugin())
            .a(object : fp.a_2() {
                override fun g(textView: TextView) {
                    if (onTextReady != null) {
                        onTextReady(textView)
                    }
                }

                override fun i(textView: TextView, markdown: Spanned) {
                    if (onMarkdownSet != null) {
                        onMarkdownSet(textView, markdown)
                    }
                }

                override fun j(builder: fp.g_2.b_2) {
                    if (onLinkClicked != null) {
                        // The handler ignores the view and passes only the link string to
                        // onLinkClicked; with no callback, nothing is registered.
                        builder.j { view: View, link: String ->
                            onLinkClicked(link)
                        }
                    }
                }

                override fun k(builder: gp.c_2.a_2) {
                    // An unspecified link color leaves the builder's link color at its
                    // default.
                    if (linkColor != Color.Unspecified) {
                        builder.F(linkColor.toArgb())
                    }
                    // fontSize.value is taken without its unit and truncated, so 15.7.sp becomes
                    // 15; an unspecified size has the value NaN, which toInt turns into 0.
                    val size = textStyle.fontSize.value
                    builder.B(size.toInt())
                }
            })
            .b()
    }
}
