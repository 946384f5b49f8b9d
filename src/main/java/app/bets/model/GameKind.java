/*
 * Lists the game kinds the bets model distinguishes, with UNKNOWN as the last constant, and
 * exposes them through a cached Kotlin EnumEntries list.
 */
package app.bets.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameKind {
    SPORTKA,
    EUROJACKPOT,
    EUROMILIONY,
    STASTNYCH_10,
    KASICKA,
    LANNORIA,
    KENO,
    STASTNE_DATUM,
    SANCE,
    SANCE_MILION,
    EUROSANCE,
    EXTRA6,
    SPORTKA_MH,
    SANCE_MH,
    RYCHLE_KACKY,
    EXTRA_RENTA,
    MINI_RENTA,
    RYCHLA_6,
    VSECHNO_NEBO_NIC,
    POWER_SPIN,
    UNKNOWN;

    /**
     * Built once at class load from values(), so getEntries returns the same list on every call,
     * in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
