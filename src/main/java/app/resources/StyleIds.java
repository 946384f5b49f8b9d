package app.resources;

/**
 * Not final, so these cannot be used as switch case labels. The values rise in name order from
 * STYLE_A to STYLE_H.
 */
public abstract class StyleIds {
    public static int STYLE_A = 2131886080;
    public static int STYLE_B = 2131886081;
    public static int STYLE_C = 2131886082;
    public static int STYLE_D = 2131886083;
    public static int STYLE_E = 2131886084;
    public static int STYLE_F = 2131886085;
    public static int STYLE_G = 2131886119;
    public static int STYLE_H = 2131886120;
    public static int selectedSums = R.plurals.selected_sums;
    public static int columnsPlural = R.plurals.columnsPlural;
    /** A syndicate size's columns (SyndicateSizeLabel). */
    public static int columnCount = R.plurals.columnsPlural;
    /** The same column count, as the syndicate size label reads it. */
    public static int quantityStyleId = R.plurals.columnsPlural;
    public static int countWithNumbers = R.plurals.input_title_count_range;
    public static int countOnly = R.plurals.input_title_count;
    /** A number selection picker's value, as a count of numbers (ticket.selection.SelectionAdapter). */
    public static int pluralCount = R.plurals.selection_number_count;
}
