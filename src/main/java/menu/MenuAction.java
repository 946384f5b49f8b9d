/*
 * Lists menu and betting actions, each carrying a fixed string returned by getValue. Several
 * strings differ from their constant names, such as DECREASE_DURATION with "decreaseDraws".
 * getEntries returns one Kotlin EnumEntries built from values() at class initialisation.
 */
package menu;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuAction {

    DEPOSIT("menuDeposit"),
    HISTORY("menuResultHistory"),
    HOW_TO_PLAY("menuHowToPlay"),
    WINNING_TABLE("menuWinTable"),

    DECREASE_STAKE("decreaseStake"),
    INCREASE_STAKE("increaseStake"),
    DECREASE_DURATION("decreaseDraws"),
    INCREASE_DURATION("increaseDraws"),
    CHECK_BET("checkBet"),
    CONFIRM_BET("confirmBet"),
    BET("bet"),
    SELECT_NUMBERS("chooseOwnNumbers"),
    RANDOM_NUMBERS("chooseRandomNumbers");

    /**
     * Built after every constant exists, so it holds all thirteen in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String value;

    MenuAction(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
