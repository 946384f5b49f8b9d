/*
 * Lists seven prize states: paid, payable and high-tier wins, then expired, share calculation
 * pending, undefined and not a winner. The constants are exposed as a cached EnumEntries list in
 * declaration order.
 */
package app.prize;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

// Enum representing prize status
public enum PrizeStatus {
    WINNER_ALREADY_PAID,
    WINNER_READY_TO_BE_PAID_OUT,
    WINNER_HIGH_TIER,
    EXPIRED,
    CALCULATING_SHARE_AMOUNTS,
    UNDEFINED,
    NOT_A_WINNER;

    private static final EnumEntries<PrizeStatus> entries = EnumEntriesKt.enumEntries(values());

    // Static method to access entries
    @NotNull
    public static EnumEntries<PrizeStatus> getEntries() {
        return entries;
    }
}
