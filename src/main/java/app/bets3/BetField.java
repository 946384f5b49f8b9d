/*
 * Enumerates the kinds of field a bet view can show; getEntries returns one EnumEntries list,
 * built once at class load from values(), in declaration order.
 */
package app.bets3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BetField {
    FAVOURITE_BET_NAME,
    BET_TITLE,
    DRAW_DATE_OR_ID,
    BET_ID,
    DURATION,
    DRAWS_TO_PLACE,
    DRAWS_PLACED,
    PRICE_BOOSTER,
    PRICE,
    BOARDS_TITLE,
    BOARDS,
    BOARDS_WITH_COMBINATIONS,
    ADD_BOARD,
    ADDON_VIEW,
    ADDON_EDIT,
    SPORTKA_EJ_UPSELL,
    ADD_SUB_GAME,
    SUBSCRIPTION,
    INFO_BOX;

    private static final EnumEntries $ENTRIES;

    static {
        // Built once here so every getEntries call shares the same list.
        EnumEntries entries = EnumEntriesKt.enumEntries(values());
        $ENTRIES = entries;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
