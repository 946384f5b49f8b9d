/*
 * Reusable composable lambdas for the search list: a progress item, an animated empty-state item
 * and a title in the secondary text colour.
 */
package ralverex.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import cz.garrimex.loterie.R
import ui.components.CircularProgress

internal object RalverexSearchComposables {
    val itemContentLambda: @Composable LazyItemScope.() -> Unit = { CircularProgress() }

    /**
     * The lambda takes a LazyItemScope receiver because animateItem is only available there.
     */
    val contentLambda: @Composable LazyItemScope.() -> Unit = { SearchEmpty(modifier = Modifier.animateItem()) }

    val textLambda: @Composable () -> Unit = { Text(text = stringResource(R.string.ralverex_search_title), color = AppColors.textSecondary()) }
}
