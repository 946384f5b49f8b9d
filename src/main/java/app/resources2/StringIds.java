/*
 * Groups four public static int identifiers; none is final, so any class may reassign them.
 */
package app.resources2;

public abstract class StringIds {

    public static int titleStringId = 2132018315;

    public static int subtitleStringId = 2132018316;

    public static int errorStringId = 2132018475;

    public static int labelStringId = 2132018478;
}
