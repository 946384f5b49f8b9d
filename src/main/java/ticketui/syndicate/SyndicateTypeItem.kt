package ticketui.syndicate

import cz.garrimex.loterie.lottery.LotteryTag
import cz.garrimex.loterie.ticket.syndicate.SyndicateType

/**
 * One row in the syndicate type list, carrying its lottery and whether it is selected.
 */
data class SyndicateTypeItem(val syndicateType: SyndicateType, val lotteryTag: LotteryTag, val selected: Boolean)
