/*
 * Exposes layout resource ids as mutable static ints. Four are raw literals, and four are copied
 * from cz.garrimex.loterie.R.layout when the class first initializes.
 */
package app.push;

// Layout resource identifiers
public abstract class LayoutIds {

    /**
     * A literal only works while it equals the id the resource build generates for the intended
     * layout.
     */
    public static int layoutIdA = 2131558491;
    public static int layoutIdB = 2131558548;
    public static int layoutIdC = 2131558561;
    public static int layoutIdD = 2131558844;

    public static int layoutGdprConsents = cz.garrimex.loterie.R.layout.layout_gdpr_consents;

    /**
     * The layouts that the data-binding mappers read under these names.
     */
    public static int dialogTimePicker = cz.garrimex.loterie.R.layout.dialog_time_picker;
    public static int fragmentNotifications = cz.garrimex.loterie.R.layout.fragment_notifications;
    public static int fragmentSettings = cz.garrimex.loterie.R.layout.fragment_settings;
}
