package app.ids2;

/**
 * Non-final static ints: readers get whatever value was last assigned, not a constant fixed when
 * compiled.
 */
public abstract class DimenIds {
    public static int dimenA = 2131558530;
    public static int dimenB = 2131558555;
    public static int dimenC = 2131558888;
}
