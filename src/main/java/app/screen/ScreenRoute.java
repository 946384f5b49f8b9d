/*
 * Screen identifiers, each carrying a route string; several strings are dot-separated segments
 * such as "game.tutorial.1", while others, like "AML", are a single word in their own casing.
 * getValue returns the string, and getEntries returns the constants in declaration order.
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

public enum ScreenRoute {

    WELCOME("welcome"),
    LIST("list"),

    //game detail
    GAME_DETAIL("game.detail"),

    //game welcome
    GAME_WELCOME("game.welcome"),
    GAME_TUTORIAL_1("game.tutorial.1"),
    GAME_TUTORIAL_2("game.tutorial.2"),
    GAME_MENU("game.menu"),
    GAME_RESULT_HISTORY("game.resultHistory"),
    GAME_WIN_TABLE("game.winTable"),

    GAME("game"),
    HELPER("helper"),

    //error screen
    ERROR("error"),

    //login screens
    ACCOUNT_LOGIN("account.login"),
    ACCOUNT("account"),

    CHECKOUT("checkout"),
    PURCHASE("purchase"),
    COLUMN("column"),

    DRARIRA("lobby.drarira"),

    //cylalix
    CYLALIX("cylalix"),
    CYLALIX_DETAIL("cylalix.detail"),
    CYLALIX_DETAIL_EXISTING("cylalix.detail.existing"),
    CYLALIX_DETAIL_STEP_2("cylalix.detail.step2"),
    CYLALIX_DETAIL_STEP_3("cylalix.detail.step3"),
    CYLALIX_DETAIL_STEP_4("cylalix.detail.step4"),
    CYLALIX_DETAIL_STEP_5("cylalix.detail.step5"),

    //aml
    AML("AML"),
    /**
     * The value spells "cancelled" with two l's while the constant name has one, so any match on
     * the string must use the value exactly.
     */
    STANDING_ORDER_CANCELED("standingOrder.cancelled"),
    STANDING_ORDER_DETAIL("standingOrder.detail"),

    //other
    OTHER("other"),

    // Fast lotteries
    LOBBY_FAST_LOTTERIES("lobby.fastLotteries"),
    LOBBY_DETAIL_FAST_LOTTERIES("lobbyDetail.fastLotteries");

    private final String value;

    ScreenRoute(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }


    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
