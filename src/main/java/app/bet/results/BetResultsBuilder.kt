/*
 * Assembles the bet-grid state for a draw. buildResult gives each placed bet the side slot at its
 * position in DefaultSideOrder, showing drawn bets as AnimatedCube rows and the rest as
 * HiddenCube. It adds a header of the drawn numbers and a NORMAL or CONFIRMATION state. buildRows
 * instead lays out WaitingCube summaries plus an optional bonus cube in the next free slot.
 */
package app.bet.results

import app.defaults.normalize
import app.drawing.DrawUiState
import app.drawing.DrawnNumbers
import app.drawing.HiddenCube
import app.drawing.NewCube
import app.drawing.ReadyForConfirmationCube
import app.lottery.BetSide
import app.lottery.DefaultSideOrder
import app.lottery.NewCubeData
import cz.garrimex.loterie.ticket.Ticket
import app.bet.category.AllOrNothingBoard
import cz.garrimex.loterie.weltator.model.BetDrawResults
import lottery.bet.BetState
import lottery.bet.PlacedBet
import lottery.bet.PlacedBetWithWin
import lottery.bet.WeltaTorState

abstract class BetResultsBuilder {
    private fun matchPlacedBets(
        winningNumbers: List<List<Int>>,
        placedBetWithWins: List<PlacedBetWithWin>,
        placedBets: List<PlacedBet>,
        newCubeData: NewCubeData,
        showWinnings: Boolean
    ): Set<DrawUiState> {
        fun PlacedBet.toPlacedBetWithStatus(): Pair<PlacedBet, Boolean> {
            // A bet counts as drawn only if a result with the same id exists and reports isDrawn,
            // and with no such result it stays hidden.
            val isDrawn = placedBetWithWins.firstOrNull { it.placedBet.id == id }?.isDrawn
                ?: false
            return this to isDrawn
        }

        return placedBets.mapIndexed { idx, swipedData ->
            val placed = swipedData.toPlacedBetWithStatus()
            // Bets are mapped to sides by position, so the side list must have at least as many
            // entries as placedBets.
            val sideOrderId = DefaultSideOrder.getSides()[idx]

            if (placed.second) {
                placed.first.toBetRow(newCubeData.rule, sideOrderId, winningNumbers, showWinnings)
            } else {
                HiddenCube(
                    columnType = sideOrderId
                )
            }
        }.toSet()
    }

    private fun buildBonusRow(columnType: BetSide, newCubeData: NewCubeData): DrawUiState {
        // Only the first ticket is used, and with no tickets the slot shows an empty NewCube
        // instead of a cube awaiting confirmation.
        val firstTicket = newCubeData.ticketList.firstOrNull() as Ticket?

        return if (firstTicket != null) {
            ReadyForConfirmationCube(
                columnType = columnType,
                stake = ((firstTicket.boards.first() as AllOrNothingBoard).amountMultiplier * newCubeData.rule.basePrice).normalize(),
                duration = firstTicket.duration
            )
        } else {
            NewCube(
                columnType = columnType
            )
        }
    }

    protected fun buildResult(
        drawnNumbers: List<List<Int>>,
        results: BetDrawResults,
        placedBets: List<PlacedBet>,
        newCubeData: NewCubeData,
        showWinnings: Boolean
    ): WeltaTorState {
        return WeltaTorState(
            bets = matchPlacedBets(
                drawnNumbers,
                results.placedBetWithWin,
                placedBets,
                newCubeData,
                showWinnings
            ),
            headerState = DrawnNumbers(drawnNumbers.flatten(), newCubeData.rule.resolveMax(1)),
            showLoadingInFooter = false,
            betState = getResultType(newCubeData),
        )
    }

    protected fun getResultType(newCubeData: NewCubeData): BetState {
        return if (newCubeData.ticketList.isEmpty()) {
            BetState.NORMAL
        } else {
            BetState.CONFIRMATION
        }
    }

    protected fun buildRows(
        placedBets: List<PlacedBet>,
        data: NewCubeData,
        showBonus: Boolean
    ): Set<DrawUiState> {
        val betRows = placedBets.mapIndexed { idx, jalveDorState ->
            jalveDorState.toBetSummary(data.rule, DefaultSideOrder.getSides()[idx])
        }

        // The bonus goes to the first side not taken by a bet, so with 2 bets it takes side index
        // 2. When every side is filled, getOrNull yields null and no bonus row is built.
        val nextIdx = DefaultSideOrder.getSides().getOrNull(betRows.size)
        val bonusRow = nextIdx?.let { buildBonusRow(it, data) }


        // buildSet keeps insertion order, so the bonus row, when shown, iterates before the bet
        // rows.
        return buildSet<DrawUiState> {
            if (showBonus && bonusRow != null) {
                add(bonusRow)
            }
            addAll(betRows)
        }
    }
}
