/*
 * Holds TARGET_NAME in a public static field; ConfigTag declares a field of the same name with the
 * same text.
 */
package app.config2;

public abstract class ConfigKey {

    public static String TARGET_NAME = "Ui.c";
}
