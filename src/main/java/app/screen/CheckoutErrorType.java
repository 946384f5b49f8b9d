/*
 * Singleton checkout error type that passes "checkout" to ErrorType; any two CheckoutErrorType
 * objects compare equal and share a fixed hash, so equals and hashCode stay consistent.
 */
package app.screen;

public final class CheckoutErrorType extends ErrorType {

    public static final CheckoutErrorType ERROR = new CheckoutErrorType();

    private CheckoutErrorType(){
        super("checkout");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CheckoutErrorType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -389122977;
    }

    @Override
    public String toString() {
        return "CheckoutErrorType";
    }
}
