/*
 * An unchecked IllegalStateException subtype that is always built with the same fixed message and
 * no cause.
 */
package app.lottery;

public final class UserNotLoggedInException extends IllegalStateException {

    public UserNotLoggedInException() {
        super("User is not logged in");
    }
}
