/*
 * Picks the BoardConverter that maps between domain boards and BoardEntity rows. When saving, it
 * picks by the board's runtime type; when loading, it picks by the ticket's LotteryTag. Each call
 * creates a new converter instance. Any input not listed makes error() throw
 * IllegalStateException. A board written by the converter chosen from its type is read back by the
 * converter chosen from its ticket's tag, so a row added to one table needs a matching row in the
 * other.
 */
package app.ticket.mapper

import app.bet.category.AllOrNothingBoard
import app.bet.category.EurojackpotBoard
import app.bet.category.EuromilionyBoard
import app.bet.category.TorlaLinBoard
import app.bet.category.LannoriaBoard
import app.bet.category.KasickaBoard
import app.bet.category.KenoBoard
import app.bet.category.KingsBoard
import app.bet.category.LanvoNoBoard
import app.bet.category.MiniRentaBoard
import app.bet.category.R6Board
import app.bet.category.SportkaBoard
import app.board.Board
import cz.garrimex.loterie.lottery.LotteryTag

class BoardConverterFactory {

    /**
     * Dispatches on the board's runtime class, so a KingsBoard gets a Stastnych10BoardConverter
     * and a LanvoNoBoard gets a StastneDatumBoardConverter. Any other Board subtype reaches the
     * else branch and throws.
     */
    fun forBoard(board: Board): BoardConverter = when (board) {
        is SportkaBoard -> SportkaBoardConverter()
        is EurojackpotBoard -> EurojackpotBoardConverter()
        is EuromilionyBoard -> EuromilionyBoardConverter()
        is KenoBoard -> KenoBoardConverter()
        is LanvoNoBoard -> StastneDatumBoardConverter()
        is KingsBoard -> Stastnych10BoardConverter()
        is LannoriaBoard -> LannoriaBoardConverter()
        is KasickaBoard -> KasickaBoardConverter()
        is TorlaLinBoard -> TorlaLinBoardConverter()
        is MiniRentaBoard -> MiniRentaBoardConverter()
        is R6Board -> Rychla6BoardConverter()
        is AllOrNothingBoard -> WeltaTorBoardConverter()
        else -> error("Unsupported boardType: $board")
    }

    /**
     * Used on the read path, where only the ticket's tag is known. EXTRA_RENTA gets
     * TorlaLinBoardConverter and VSECHNO_NEBO_NIC gets WeltaTorBoardConverter, which matches the
     * TorlaLinBoard and AllOrNothingBoard rows above.
     */
    fun forLotteryTag(lotteryTag: LotteryTag): BoardConverter {
        return when (lotteryTag) {
            LotteryTag.SPORTKA -> SportkaBoardConverter()
            LotteryTag.EUROJACKPOT -> EurojackpotBoardConverter()
            LotteryTag.EUROMILIONY -> EuromilionyBoardConverter()
            LotteryTag.KENO -> KenoBoardConverter()
            LotteryTag.STASTNE_DATUM -> StastneDatumBoardConverter()
            LotteryTag.STASTNYCH_10 -> Stastnych10BoardConverter()
            LotteryTag.LANNORIA -> LannoriaBoardConverter()
            LotteryTag.KASICKA -> KasickaBoardConverter()
            LotteryTag.EXTRA_RENTA -> TorlaLinBoardConverter()
            LotteryTag.MINI_RENTA -> MiniRentaBoardConverter()
            LotteryTag.RYCHLA_6 -> Rychla6BoardConverter()
            LotteryTag.VSECHNO_NEBO_NIC -> WeltaTorBoardConverter()
            else -> error("Unsupported lotteryTag: $lotteryTag")
        }
    }
}
