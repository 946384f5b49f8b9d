/*
 * Holds eight static int string ids, stringA to stringH, that callers read by name.
 */
package app.ids2;

public abstract class StringIds {
    public static int stringA = 2132017725;
    public static int stringB = 2132017863;
    public static int stringC = 2132017868;
    public static int stringD = 2132018401;
    public static int stringE = 2132018402;
    public static int stringF = 2132018403;
    public static int stringG = 2132018404;
    public static int stringH = 2132018405;
}
