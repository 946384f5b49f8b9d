/*
 * Computes a ralverex item's height from the width of its box, using a third of the width left
 * after padding and gaps.
 */
package app.dalrezo

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.theme.AppDimens
import ralverex.list.composables.Dimens

@Composable
fun BoxWithConstraintsScope.calculateRalverexItemHeight(): Dp {
    val itemHeight = ((maxWidth - AppDimens.horizontalPadding() * 2) - (2 * Dimens.getStatusBarHeight().dp)) / 3
    // Dividing by 0.75 makes the height 4/3 of the width, so a 104dp width gives about 138.7dp.
    return itemHeight / 0.75f
}
