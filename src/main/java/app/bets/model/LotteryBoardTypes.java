/*
 * Maps each lottery tag to the board types a ticket for that lottery may use, built once in the
 * static initializer and read through the singleton INSTANCE. SPORTKA, EUROJACKPOT and EUROMILIONY
 * allow a normal and a system board. KASICKA allows For3Board, For4Board, For5Board and
 * CombiBoard. RYCHLA_6 gets an R6Board, and the other listed tags get only the normal board.
 */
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
import kotlin.collections.MapsKt;

public final class LotteryBoardTypes {

    private static final Map boardTypesByTag;

    public static final LotteryBoardTypes INSTANCE = new LotteryBoardTypes();

    static {
        // One NormalBoard instance is shared by every list, while each lottery that allows system
        // boards gets its own new SystemBoard.
        NormalBoard normalBoard = NormalBoard.INSTANCE;
        // Kotlin mapOf with several pairs keeps insertion order. Each tag appears once, so no
        // entry overwrites another.
        boardTypesByTag = MapsKt.mapOf(PairFactory.create(LotteryTag.SPORTKA, CollectionsKt.listOf(new BoardType[]{normalBoard, new SystemBoard()})),
                PairFactory.create(LotteryTag.EUROJACKPOT, CollectionsKt.listOf(new BoardType[]{normalBoard, new SystemBoard()})),
                PairFactory.create(LotteryTag.EUROMILIONY, CollectionsKt.listOf(new BoardType[]{normalBoard, new SystemBoard()})),
                PairFactory.create(LotteryTag.KASICKA, CollectionsKt.listOf(new BoardType[]{For3Board.INSTANCE, For4Board.INSTANCE, For5Board.INSTANCE, CombiBoard.INSTANCE})),
                PairFactory.create(LotteryTag.KENO, CollectionsKt.listOf(normalBoard)),
                PairFactory.create(LotteryTag.LANNORIA, CollectionsKt.listOf(normalBoard)),
                PairFactory.create(LotteryTag.STASTNE_DATUM, CollectionsKt.listOf(normalBoard)),
                PairFactory.create(LotteryTag.STASTNYCH_10, CollectionsKt.listOf(normalBoard)),
                PairFactory.create(LotteryTag.EXTRA_RENTA, CollectionsKt.listOf(normalBoard)),
                PairFactory.create(LotteryTag.MINI_RENTA, CollectionsKt.listOf(normalBoard)),
                PairFactory.create(LotteryTag.RYCHLA_6, CollectionsKt.listOf(new R6Board())));
    }

    private LotteryBoardTypes() {
    }

    /**
     * Returns the same map on every call. Looking up a tag that is not listed in the static block
     * yields null.
     */
    public final Map getBoardTypes() {
        return boardTypesByTag;
    }
}
