/*
 * Holds eleven public static int ids, none of them final, so any code may read or reassign them;
 * each field starts with its own distinct value.
 */
package app.inbox;

public abstract class StringResIds
{
    public static int actionRes = 2132018321;
    public static int cancelRes = 2132018328;
    public static int closeRes = 2132018329;
    public static int confirmRes = 2132018327;
    public static int emptyRes = 2132018324;
    public static int errorRes = 2132018325;
    public static int hintRes = 2132018322;
    public static int messageRes = 2132018320;
    public static int retryRes = 2132018326;
    public static int subtitleRes = 2132018319;
    public static int titleRes = 2132018318;
}
