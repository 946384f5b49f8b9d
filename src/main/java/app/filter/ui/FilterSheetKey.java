/*
 * Public static TARGET_NAME string whose text matches the field of the same name in
 * FilterSheetTag.
 */
package app.filter.ui;

public abstract class FilterSheetKey {

    public static String TARGET_NAME = "Ud.g";
}
