/*
 * Names product-page placements and pairs each one with the raw string key that identifies it. All
 * constants are exposed through a Kotlin EnumEntries list built once from values().
 */
package app.bets.model;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductPage {
    MAIN_PRODUCT_PAGE("mainProductPage"),

    MAIN_CATEGORY_PAGE("mainCategoryPage"),

    MAIN_MY_NUMBERS_DETAIL("mainMyNumbersDetail"),

    MAIN_PRODUCT_PAGE_BANNER("mainProductPageBanner"),

    /**
     * The raw key here does not echo the constant's name, so code matching on getRawValue must use
     * this exact string, not one derived from MAIN_MY_BETS.
     */
    MAIN_MY_BETS("mainEvtaVio"),

    MAIN_PRODUCT_PAGE_LOW("mainProductPage.low"),

    MAIN_PRODUCT_PAGE_HIGH("mainProductPage.high"),

    LAZY_BRAIN("mainProductPageHelperBrain"),

    PHOTO_HELPER("mainProductPageHelperPhoto"),

    QUICK_TIPS("quickTips"),

    TILE_1("tile1"),

    TILE_2("tile2"),

    TILE_3("tile3");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set once per constant in the constructor; getRawValue returns it unchanged.
     */
    private final String rawValue;

    ProductPage(String str) {
        this.rawValue = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
