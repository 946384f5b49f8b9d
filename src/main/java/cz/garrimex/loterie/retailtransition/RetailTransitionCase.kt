/*
 * Lists the retail transition cases. Each case carries a lowercase snake_case rawValue that
 * mirrors its constant name. @Keep stops shrinking tools from renaming or removing these
 * constants.
 */
package cz.garrimex.loterie.retailtransition

import androidx.annotation.Keep

@Keep
enum class RetailTransitionCase(val rawValue: String) {
    MANUAL_CONTROL("manual_control"),
    LOST_BET_MANUAL_CONTROL("lost_bet_manual_control"),
    TERMINAL("terminal"),
    TERMINAL_CODE("terminal_code"),
    MY_TICKETS_SCANNED("my_tickets_scanned"),
    MY_TICKETS_TERMINAL("my_tickets_terminal"),
    SCANNING("scanning"),
    LOST_BET_SCANNED_TICKET("lost_bet_scanned_ticket"),
    SAVED_SCANNED_BET("saved_scanned_bet"),
    GARRIMEX_KARTA_ANONYMOUS("garrimex_karta_anonymous"),
    GARRIMEX_KARTA_REGISTERED("garrimex_karta_registered")
}
