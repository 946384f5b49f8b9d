package app.bets.model;

import app.board.CombiBoard;
import app.board.For3Board;
import app.board.For4Board;
import app.board.For5Board;
import app.board.NormalBoard;
import app.board.R6Board;
import app.board.SystemBoard;

import app.common.PairFactory;

import cz.garrimex.loterie.lottery.LotteryTag;
import cz.garrimex.loterie.ticket.board.BoardType;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.U_2;

/**
 * Singleton holding a fixed lookup from LotteryTag to the board types offered for that lottery.
 */
public final class LotteryBoardTypes {

    /**
     * Filled once in the static block; a tag with no entry gets null from get().
     */
    private static final Map boardTypesByTag;

    public static final LotteryBoardTypes INSTANCE = new LotteryBoardTypes();

    static {
        // A single NormalBoard instance is shared by every entry that uses it.
        NormalBoard normalBoard = NormalBoard.INSTANCE;
        // SPORTKA, EUROJACKPOT and EUROMILIONY offer normal plus system boards, KASICKA four fixed
        // boards, the rest one board each.
        boardTypesByTag = U_2.l(PairFactory.of(LotteryTag.SPORTKA, CollectionsKt.q(new BoardType[]{normalBoard, new SystemBoard(null, null, 3, null)})),
                PairFactory.of(LotteryTag.EUROJACKPOT, CollectionsKt.q(new BoardType[]{normalBoard, new SystemBoard(null, null, 3, null)})),
                PairFactory.of(LotteryTag.EUROMILIONY, CollectionsKt.q(new BoardType[]{normalBoard, new SystemBoard(null, null, 3, null)})),
                PairFactory.of(LotteryTag.KASICKA, CollectionsKt.q(new BoardType[]{For3Board.INSTANCE, For4Board.INSTANCE, For5Board.INSTANCE, CombiBoard.INSTANCE})),
                PairFactory.of(LotteryTag.KENO, CollectionsKt.e(normalBoard)),
                PairFactory.of(LotteryTag.LANNORIA, CollectionsKt.e(normalBoard)),
                PairFactory.of(LotteryTag.STASTNE_DATUM, CollectionsKt.e(normalBoard)),
                PairFactory.of(LotteryTag.STASTNYCH_10, CollectionsKt.e(normalBoard)),
                PairFactory.of(LotteryTag.EXTRA_RENTA, CollectionsKt.e(normalBoard)),
                PairFactory.of(LotteryTag.MINI_RENTA, CollectionsKt.e(normalBoard)),
                PairFactory.of(LotteryTag.RYCHLA_6, CollectionsKt.e(new R6Board(null, 1, null))));
    }

    private LotteryBoardTypes() {
    }

    /**
     * Returns the same map instance on every call.
     */
    public final Map getBoardTypes() {
        return boardTypesByTag;
    }
}
