/*
 * Singleton user error type that passes "user" to ErrorType; equality depends on the type alone,
 * and hashCode returns a fixed constant to match it.
 */
package app.screen;

public final class UserErrorType extends ErrorType {

    public static final UserErrorType USER = new UserErrorType();

    private UserErrorType() {
        super("user");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserErrorType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 226272506;
    }

    @Override
    public String toString() {
        return "UserErrorType";
    }
}
