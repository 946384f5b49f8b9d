package app.lottery.ui3;

/**
 * Consecutive ids, so stringK = stringA + 10 (2132017938 + 10 = 2132017948). Not final, so they
 * are read at run time.
 */
public abstract class StringIds {

    public static int stringA = 2132017938;

    public static int stringB = 2132017939;

    public static int stringC = 2132017940;

    public static int stringD = 2132017941;

    public static int stringE = 2132017942;

    public static int stringF = 2132017943;

    public static int stringG = 2132017944;

    public static int stringH = 2132017945;

    public static int stringI = 2132017946;

    public static int stringJ = 2132017947;

    public static int stringK = 2132017948;
}
