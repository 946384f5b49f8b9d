/*
 * Holds one dimension value, read from a named member, in a reassignable static field.
 */
package app.lottery;

public abstract class DimenIds {

    public static int dimenMargin = cz.garrimex.loterie.R.dimen.vnn_divider_height;

}
