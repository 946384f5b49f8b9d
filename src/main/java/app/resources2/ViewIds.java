/*
 * Groups five public static int identifiers, all non-final, so their values can be changed while
 * the program runs.
 */
package app.resources2;

public abstract class ViewIds {

    public static int ticketNumberId = 2131362671;

    public static int drawDateId = 2131362692;

    public static int titleId = 2131362798;

    public static int amountId = 2131363766;

    public static int dateId = 2131363767;
}
