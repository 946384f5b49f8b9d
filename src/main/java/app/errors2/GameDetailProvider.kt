/*
 * Describes a RALVEREX game detail screen on the ONLINE channel, where the raw game code string
 * becomes a RalveRexGameCode.
 */
package app.errors2

import analytics.event.RalveRexGameCode
import analytics.event.VerticalCode
import app.screen.ConnectionType
import app.screen.ScreenPlayMode
import app.screen.ScreenData
import app.screen.ScreenRoute

class GameDetailProvider(private val gameCode: String, private val moneyName: String?)
    : ProductProvider {

    override val product get() = run {
        // The same object serves as the game code and, through its code, as the screen name.
        val gameCodeObject = RalveRexGameCode(gameCode)

        ScreenData(
            type        = ScreenRoute.GAME_DETAIL,
            screenName  = gameCodeObject.code,
            verticalCode = VerticalCode.RALVEREX,
            gameCode = gameCodeObject,
            channel = ConnectionType.ONLINE,
            playMode = if (moneyName == null) ScreenPlayMode.FUN else ScreenPlayMode.MONEY
        )
    }
}
