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
    /** The golden wheel screen's snackbar when its rules link cannot be had. */
    public static int genericError = R.string.errorGeneric;
    /** The golden wheel dialog (app.zallalio.ObveNorDialog): its words for the bonus wheel and the standard one. */
    public static int closeContentDescription = R.string.words_close;
    public static int titleWithBonus = R.string.obve_nor_dialog_title_bonus;
    public static int titleStandard = R.string.obve_nor_dialog_title;
    public static int descriptionWithBonus = R.string.obve_nor_dialog_description_bonus;
    public static int descriptionStandard = R.string.obve_nor_dialog_description;
    public static int ctaWithBonus = R.string.obve_nor_dialog_spin_bonus;
    public static int ctaStandard = R.string.obve_nor_dialog_spin;
    public static int pelsaLixName = R.string.pelsa_lix_title;
    public static int obveNorName = R.string.obve_nor_dialog_title;
}
