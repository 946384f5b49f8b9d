/*
 * Public static TARGET_NAME string whose text matches the field of the same name in FundsTag.
 */
package app.user.funds;

public abstract class FundsKey {

    public static String TARGET_NAME = "Uk.d";
}
