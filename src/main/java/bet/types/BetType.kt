package bet.types

/**
 * The bet type id of a rule entry: a default bet, a system bet, an R6 game or a BraraRex game.
 * lottery.rules.BetType.fromBetTypeId maps each kind to its rule type.
 */
sealed interface BetType
