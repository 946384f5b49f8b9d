/*
 * Public static TARGET_NAME string whose text matches the field of the same name in
 * FilterSheetKey.
 */
package app.filter.ui;

public abstract class FilterSheetTag {

    public static String TARGET_NAME = "Ud.g";
}
