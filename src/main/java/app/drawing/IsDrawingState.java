/*
 * Stateless singleton marker for the in-progress drawing state: the private constructor leaves
 * instance as the only object, and equality, hash and text are all constants.
 */
package app.drawing;

public final class IsDrawingState implements DrawMarker {

    public static final IsDrawingState instance = new IsDrawingState();

    private IsDrawingState() {
        super();
    }

    public boolean equals( Object other ) {
        if (this == other) return true;
        if (!(other instanceof IsDrawingState)) return false;
        return true;
    }

    public int hashCode() {
        return -218867100;
    }

    public String toString() {
        return "IsDrawing";
    }
}
