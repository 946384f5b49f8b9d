package api2;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class ScreenIds {
    public static int WITHDRAW_CTR_FORM_SCREEN = R.id.WITHDRAW_CTR_FORM_SCREEN;
}
