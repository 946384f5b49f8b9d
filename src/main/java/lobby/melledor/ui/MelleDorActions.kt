/*
 * Stacks two full-width lottery action buttons, a filled bet-online button above an outlined
 * favorite-numbers button, and each forwards its click to the matching callback. The outlined
 * button's color depends on the lottery: LANNORIA gets the light background color, and every other
 * lottery gets the dark one.
 */
package lobby.melledor.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppColors
import cz.garrimex.data.lobby.LobbyLottery
import lobby.R
import lobby.ui.LobbyButton
import lobby.ui.OutlinedLobbyButton

@Composable
fun MelleDorActions(
    lottery: LobbyLottery,
    onBetOnlineClicked: () -> Unit,
    onFavoriteNumbersClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember has no key, so the color is fixed at first composition; if the same call site later
    // receives another lottery, the color stays as first chosen.
    val buttonContentColor = remember {
        mutableStateOf(
            if (lottery == LobbyLottery.LANNORIA) {
                AppColors.lightBackground()
            } else {
                AppColors.darkBackground()
            },
        )
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            LobbyButton(
                onClick = onBetOnlineClicked,
                text = stringResource(R.string.lobby_lottery_action_bet_online),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedLobbyButton(
                onClick = onFavoriteNumbersClicked,
                text = stringResource(R.string.lobby_lottery_action_favorite_numbers),
                modifier = Modifier.fillMaxWidth(),
                color = buttonContentColor.value,
            )
    }
}
