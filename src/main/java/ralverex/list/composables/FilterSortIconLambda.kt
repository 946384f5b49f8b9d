/*
 * Holds one composable lambda, created once with the object, that draws the header icon on a small
 * rounded bubble. The icon keeps its drawable's own colours because the tint is Color.Unspecified.
 */
package ralverex.list.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import cz.garrimex.loterie.R

internal object FilterSortIconLambda {
    /**
     * The background is applied before the padding, so the bubble extends paddingSmall beyond the
     * icon on every side.
     */
    val content: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ralverex_header),
            contentDescription = null,
            modifier = Modifier
                .background(AppColors.bubbleBackground, RoundedCornerShape(AppDimens.cornerRadiusSmall))
                .padding(AppDimens.paddingSmall),
            tint = Color.Unspecified,
        )
    }
}
