/*
 * Stores one row-scoped lambda that draws the sort icon, for use as trailing content inside a
 * button's row.
 */
package ralverex.list.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import cz.garrimex.loterie.R
import app.ui.theme.AppDimens

internal object FilterSortOutlinedButtonLambda {
    /**
     * Start padding separates the icon from whatever precedes it, and the tint falls back to
     * Icon's default content colour.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ralverex_sort),
            contentDescription = null,
            modifier = Modifier.padding(start = AppDimens.paddingSmall),
        )
    }
}
