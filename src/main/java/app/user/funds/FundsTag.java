/*
 * Public static TARGET_NAME string whose text matches the field of the same name in FundsKey.
 */
package app.user.funds;

public abstract class FundsTag {

    public static String TARGET_NAME = "Uk.d";
}
