/*
 * Exposes one static final int, spacing, assigned 14 when the class loads.
 */
package app.resources2;

public abstract class LayoutConstants {

    public static final int spacing;

    static {
        spacing = 14;
    }
}
