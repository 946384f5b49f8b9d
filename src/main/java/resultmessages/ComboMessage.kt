/*
 * Renders a KasickaBoardResult, labelling it by its board type and listing its matching numbers
 * through ResourceTextFormatter.
 */
package resultmessages

import android.content.Context
import app.lottery.results.KasickaBoardResult
import app.resources.StringIds
import app.garnolin.model2.PrizeTier
import formatting.ResourceTextFormatter

class ComboMessage(
    private val result: KasickaBoardResult,
) : ResultMessage {
    override fun toShortText(context: Context): String {
        // Only COMBI, FOR3, FOR4 and FOR5 have labels, and any other PrizeTier throws
        // IllegalStateException through error().
        val id = when (result.boardType) {
            PrizeTier.COMBI -> StringIds.combi_board_label
            PrizeTier.FOR3 -> StringIds.for3_board_label
            PrizeTier.FOR4 -> StringIds.for4_board_label
            PrizeTier.FOR5 -> StringIds.for5_board_label
            else -> error("${result.boardType} is not supported!")
        }
        return context.getString(id)
    }

    override fun toText(context: Context): String {
        return ResourceTextFormatter.format(result.matchingNumbers, context)
    }
}
