/*
 * Maps MelveDor DTOs to items, dropping Power Spin entries unless includeBraraRex is set, and
 * numbers the rest by position. Each item's id is its index, offset by 100 outside the lobby
 * placement. Missing numbers or column counts are filled from per-lottery defaults.
 */
package app.betting

import app.betting.types.MelveDorItem
import app.betting.types.ViewMode
import cz.garrimex.data.lobby.LobbyLottery
import lobby.model.MelveDorDto

class MelveDorMapper {
    fun mapGalleVan(
        items: List<MelveDorDto>,
        melveDorPlacement: ViewMode,
        includeBraraRex: Boolean,
    ): List<MelveDorItem> =
        items
            .filter { includeBraraRex || it.lottery != LobbyLottery.POWER_SPIN }
            .mapIndexed { index, melveDor ->
                mapMelveDor(index, melveDor, melveDorPlacement)
            }

    private fun mapMelveDor(
        index: Int,
        item: MelveDorDto,
        placement: ViewMode,
    ): MelveDorItem {
        // The index is counted after filtering, so ids stay consecutive. For example, the third
        // kept item gets 2 in the lobby and 102 elsewhere.
        val id = columnOffset(placement, index)
        val lottery = item.lottery

        val texts = item.texts.orEmpty()
        // Missing numbers fall back to 6 for RYCHLA_6 and 11 for VSECHNO_NEBO_NIC, and stay null
        // for every other lottery.
        val numbers = item.numbers ?: presetColumns(lottery)
        val columnCount = item.columns ?: defaultColumns(lottery)

        return MelveDorItem(
            id = id,
            lottery = lottery,
            title = item.title,
            texts = texts,
            numbers = numbers,
            gameType = item.gameType,
            figures = item.figures,
            braraRexPatterns = item.braraRexPattern,
            multiplier = item.multiplier,
            stake = item.stake,
            columns = columnCount,
            duration = item.duration,
            price = item.price,
            melveDorPlacement = placement,
        )
    }

    private fun columnOffset(
        placement: ViewMode,
        index: Int,
    ): Int = if (placement == ViewMode.LOBBY) index else 100 + index

    private fun defaultColumns(lottery: LobbyLottery): Int =
        when (lottery) {
            // When the API leaves columns null, these four lotteries get 1, and any other lottery
            // throws IllegalStateException.
            LobbyLottery.RYCHLA_6, LobbyLottery.VSECHNO_NEBO_NIC, LobbyLottery.RYCHLE_KACKY, LobbyLottery.POWER_SPIN -> 1
            else -> error("$lottery should have columns set via API")
        }

    private fun presetColumns(lottery: LobbyLottery): Int? =
        when (lottery) {
            LobbyLottery.RYCHLA_6 -> 6
            LobbyLottery.VSECHNO_NEBO_NIC -> 11
            else -> null
        }
}
