package app.obvenor;

/**
 * Texts of the golden wheel tile and its bonus wheel (status, coin count, tracking label).
 */
public abstract class ButtonLabelResources {
    public static int coinsFormat = R.string.obve_nor_coins_format;
    public static int coinsUnknown = R.string.obve_nor_coins_unknown;
    public static int detailWithPelsaLix = R.string.obve_nor_detail_with_pelsa_lix;
    public static int pelsaLixTitle = R.string.pelsa_lix_title;
    public static int statusEligible = R.string.obve_nor_status_eligible;
    public static int statusNotEligible = R.string.obve_nor_status_not_eligible;
    public static int statusWithPelsaLix = R.string.obve_nor_status_with_pelsa_lix;
}
