/*
 * Turns a MelveDorInfo and optional lottery tags into Compose-ready visuals and text: a card
 * background brush, a list of annotated lines, a tag color and a plain summary. Each function
 * reads only its arguments plus theme colors and filter defaults, so they can be called in any
 * order. Only the brush function is composable and must run inside a composition.
 */
package app.melvedor.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.lottery.util2.getLotteryTagName
import app.placement.MelveDorInfo
import app.theme3.backgroundGradient
import app.ui.theme.AppColors
import cz.garrimex.loterie.lottery.LotteryTag
import dates.FilterDefaults

object MelveDorFormatter {

    @Composable
    fun formatCardBackgroundGradient(tag: LotteryTag?): Brush {
        // A null tag falls back to a linear gradient between the app's start and end gradient
        // colors.
        return tag
            ?.let { haptic -> haptic.backgroundGradient() }
            ?: Brush.linearGradient(listOf(AppColors.gradientStart(), AppColors.gradientEnd))
    }

    fun formatMelveDorItems(
        context: Context,
        melveDorInfo: MelveDorInfo
    ): List<AnnotatedString> = buildList {
        for (melveDorText in melveDorInfo.texts) {
            add(AnnotatedString(melveDorText.toString()))
        }
        // Tag-keyed texts are used only when texts produced nothing. Each one becomes the bold tag
        // name and a space, followed by the plain text.
        if (isEmpty()) {
            for ((key, text) in melveDorInfo.talsaVoTexts) {
                // The cast throws ClassCastException for any key that is not a LotteryTag.
                val tag = key as LotteryTag
                tag.getLotteryTagName(context)
                text.toString()
                add(buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(tag.getLotteryTagName(context))
                        append(" ")
                    }
                    append(text.toString())
                })
            }
        }
    }

    fun resolveTagColor(tag: LotteryTag?): Color {
        // Tags among the default filters share the default color with a missing tag.
        return if (tag == null || tag in FilterDefaults.defaultFilters()) {
            AppColors.defaultColor()
        } else {
            AppColors.accentColor()
        }
    }

    fun formatSummary(context: Context, melveDorInfo: MelveDorInfo): String {
        return buildString {
            // Without a lottery the summary is just the title; with one, the tag name sits on its
            // own line above it.
            melveDorInfo.lottery?.let { tag ->
                append(tag.getLotteryTagName(context))
                append("\n")
            }
            append(melveDorInfo.title)
        }
    }
}
