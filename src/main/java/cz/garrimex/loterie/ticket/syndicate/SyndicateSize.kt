package cz.garrimex.loterie.ticket.syndicate

/**
 * The syndicate sizes a ticket is bought in, one set per lottery (the names that the size mapper
 * and the overview loader switch over). Stored and parcelled by name. The per-size figures that
 * other callers read (shares, board type, columns, label) appear nowhere in the code, so none is
 * held here.
 */
enum class SyndicateSize {
    SPORTKA_S,
    SPORTKA_M,
    SPORTKA_L,
    SPORTKA_XL,
    EUROJACKPOT_S,
    EUROJACKPOT_M,
    EUROJACKPOT_L,
    EUROJACKPOT_XL,
    EUROJACKPOT_XXL
}
