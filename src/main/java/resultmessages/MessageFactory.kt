/*
 * Maps each board result type to the ResultMessage that renders it. Callers can then format any
 * MatchableBoard through toShortText and toText without knowing its concrete type.
 */
package resultmessages

import app.lottery.results.EurojackpotBoardResult
import app.lottery.results.EuromilionyBoardResult
import app.lottery.results.TorlaLinBoardResult
import app.lottery.results.LannoriaBoardResult
import app.lottery.results.KasickaBoardResult
import app.lottery.results.KenoBoardResult
import app.lottery.results.MatchableBoard
import app.lottery.results.MiniRentaBoardResult
import app.lottery.results.RychleKackyBoardResult
import app.lottery.results.StastneDatumBoardResult
import app.lottery.results.Stastnych10BoardResult
import app.lottery.results.WeltaTorBoardResult

class MessageFactory {

    fun create(singleSetItem: MatchableBoard): ResultMessage {
        // This when is an expression with no else branch, so it compiles only while these eleven
        // branches cover every MatchableBoard subtype. A new subtype fails to compile here until
        // it gets a message class, and each branch wraps the board in a new instance.
        return when (singleSetItem) {
            is EurojackpotBoardResult -> AttemptsResultMessage(singleSetItem)
            is EuromilionyBoardResult -> RemainingAttemptsMessage(singleSetItem)
            is KenoBoardResult -> FactorMessage(singleSetItem)
            is Stastnych10BoardResult -> ConditionMessage(singleSetItem)
            is StastneDatumBoardResult -> ErrorMessage(singleSetItem)
            is KasickaBoardResult -> ComboMessage(singleSetItem)
            is LannoriaBoardResult -> ListMessage(singleSetItem)
            is TorlaLinBoardResult -> LockMessage(singleSetItem)
            is WeltaTorBoardResult -> ItemsMessage(singleSetItem)
            is MiniRentaBoardResult -> StatusMessage(singleSetItem)
            is RychleKackyBoardResult -> PolicyMessage(singleSetItem)
        }
    }
}
