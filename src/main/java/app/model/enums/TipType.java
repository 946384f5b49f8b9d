/*
 * Enumerates ten tip sources, each carrying the string returned by getValue. That string need not
 * follow the constant's name: MAIN_CATEGORY_POP_OVER maps to mainCategoryPopover, and
 * MY_BETS_QUICK_TIPS maps to a different string entirely. getEntries holds all ten in declaration
 * order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TipType {
    RANDOM_TIPS("randomTips"),
    MAIN_HOME_PAGE("mainHomePage"),
    QUICK_TIP("quickTip"),
    MAIN_RANDOM("mainRandom"),
    MAIN_MANUAL("mainManual"),
    UPSELL("upsell"),
    MELNORO("melnoro"),
    CYLALIX("cylalix"),
    MAIN_CATEGORY_POP_OVER("mainCategoryPopover"),
    MY_BETS_QUICK_TIPS("mainEvtaVioQuickTips");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    TipType(String value) {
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
