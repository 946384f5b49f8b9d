/*
 * Stand-in for the compose-markdown library's MarkdownText (not served by the registry): shows the
 * text with its [title](url) links underlined and hands a tapped link's address to onTextLayout, as
 * the chat's caller uses it. Other markdown shows as plain text.
 */
package markdown.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

private val LINK = Regex("""\[(.*?)]\((.+?)\)""")

@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    onTextLayout: (String) -> Unit = {},
) {
    val annotated = buildAnnotatedString {
        var last = 0
        for (match in LINK.findAll(text)) {
            append(text.substring(last, match.range.first))
            pushStringAnnotation("url", match.groupValues[2])
            pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
            append(match.groupValues[1])
            pop()
            pop()
            last = match.range.last + 1
        }
        append(text.substring(last))
    }
    ClickableText(text = annotated, modifier = modifier, style = style.copy(color = color)) { offset ->
        annotated.getStringAnnotations("url", offset, offset).firstOrNull()?.let { onTextLayout(it.item) }
    }
}
