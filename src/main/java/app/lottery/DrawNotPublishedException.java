/*
 * An unchecked IllegalStateException subtype that is always built with the same fixed message and
 * no cause.
 */
package app.lottery;

public final class DrawNotPublishedException extends IllegalStateException {

    public DrawNotPublishedException() {
        super("The draw is not published yet");
    }
}
