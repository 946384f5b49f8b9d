/*
 * Holds TARGET_NAME in a public static field whose text matches the field of the same name in
 * ConfigKey.
 */
package app.config2;

public abstract class ConfigTag {

    public static String TARGET_NAME = "Ui.c";
}
