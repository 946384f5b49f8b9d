/*
 * Shows a section heading as a row with a decorative icon, a fixed gap and a bold title string
 * picked from the game category. The caller's modifier is extended with full width, so the row
 * always spans its parent.
 */
package lobby.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.betting.types.GameCategory
import app.ui.theme.AppDimens
import app.ui.theme.AppColors
import androidx.compose.material.MaterialTheme

@Composable
fun LobbySectionTitle(type: GameCategory, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // A null content description marks the icon as decorative, so accessibility services read
        // only the title text.
        Image(painter = painterResource(R.drawable.ic_lobby_section), contentDescription = null)
        Spacer(modifier = Modifier.width(AppDimens.medium))
        // Used as an expression, this when must cover every GameCategory value, so adding a
        // category fails to compile until it gets its own title string here.
        val titleRes = when (type) {
            GameCategory.QUICK_BETS -> R.string.lobby_quick_bets
            GameCategory.ONE_MINUTE_LOTTERIES -> R.string.lobby_one_minute_lotteries
            GameCategory.FIVE_MINUTE_LOTTERIES -> R.string.lobby_five_minute_lotteries
        }
        Text(
            stringResource(titleRes),
            color = AppColors.sectionTitle,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
    }
}
