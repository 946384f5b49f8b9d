/*
 * Label ids: literal ints, plus itemCount and quantityLabel, which read R.plurals entries and so
 * need a quantity when resolved, as with getQuantityString.
 */
package app.ids;

public abstract class Label {

    public static int LABEL_A = 2131886098;
    public static int LABEL_B = 2131886099;
    public static int LABEL_C = 2131886100;
    public static int LABEL_D = 2131886101;
    public static int LABEL_E = 2131886102;
    public static int LABEL_F = 2131886107;
    public static int itemCount = cz.garrimex.loterie.R.plurals.item_count;
    public static int quantityLabel = cz.garrimex.loterie.R.plurals.attempts_left;
}
