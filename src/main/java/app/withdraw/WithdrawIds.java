package app.withdraw;

/**
 * Destination ids read under these names. Non-final static ints, read at run time.
 */
public abstract class WithdrawIds {
    public static int WITHDRAW_CTR_LOGIN_OR_REGISTER = R.id.WITHDRAW_CTR_LOGIN_OR_REGISTER;
}
