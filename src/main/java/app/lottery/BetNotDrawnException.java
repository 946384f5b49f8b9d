/*
 * An unchecked IllegalStateException subtype that is always built with the same fixed message and
 * no cause.
 */
package app.lottery;

public final class BetNotDrawnException extends IllegalStateException {

    public BetNotDrawnException() {
        super("The bet is not drawn in the ");
    }
}
