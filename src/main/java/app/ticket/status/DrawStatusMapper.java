/*
 * Translates draw, game-status and prize enums from the bets and lottery models into ticket enums,
 * with each public method forwarding to a private switch. The draw and prize mappings throw
 * NoWhenBranchMatchedException for constants they do not list. The game-status mapping falls back
 * to UNDEFINED, so it is the only one that accepts unlisted constants. A null argument to any of
 * them throws NullPointerException when the switch reads it.
 */
package app.ticket.status;

import kotlin.NoWhenBranchMatchedException;

import app.bets.model.DrawState;
import app.lottery.model.GameStatusFilter;
import app.lottery.model.PrizeType;

import cz.garrimex.loterie.ticket.DrawWinStatus;
import cz.garrimex.loterie.ticket.ResultStatus;
import cz.garrimex.loterie.ticket.WinType;

public abstract class DrawStatusMapper {

   public static final DrawWinStatus toDrawWinStatus(DrawState drawState) {
      return mapDrawState(drawState);
   }

   public static final ResultStatus toResultStatus(GameStatusFilter gameStatus) {
      return mapGameStatus(gameStatus);
   }

   public static final WinType toWinType(PrizeType prizeType) {
      return mapPrizeType(prizeType);
   }

   private static final DrawWinStatus mapDrawState(DrawState drawState) {
      // A null state throws NullPointerException at the switch. The five listed live states all
      // map to NORMAL; any state not listed throws NoWhenBranchMatchedException.
      switch (drawState) {
         case OPEN:
         case CLOSED:
         case RESULTS_AVAILABLE:
         case PAYABLE:
         case FUTURE:
            return DrawWinStatus.NORMAL;
         case UNKNOWN:
            return DrawWinStatus.UNKNOWN;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * In-progress states map to IN_PROGRESS even with a win, so OPEN_WITH_WIN is the only
    * non-finished state reported as WIN.
    */
   private static final ResultStatus mapGameStatus(GameStatusFilter gameStatus) {
      switch (gameStatus) {
         case IN_PROGRESS:
         case IN_PROGRESS_WITH_WIN:
            return ResultStatus.IN_PROGRESS;
         case OPEN_WITH_WIN:
         case FINISHED_WIN:
            return ResultStatus.WIN;
         case FINISHED_NO_WIN:
            return ResultStatus.LOSS;
         default:
            return ResultStatus.UNDEFINED;
      }
   }

   private static final WinType mapPrizeType(PrizeType prizeType) {
      // Only MERCHANDISE maps (to NFP); every other prize type throws NoWhenBranchMatchedException.
      switch (prizeType) {
         case MERCHANDISE:
            return WinType.NFP;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
