/*
 * Holds notification settings in two static maps shared by the whole process, one for on/off flags
 * and one for integer values, and serializes them into one JSON object keyed by the enum names.
 * initNotificationSettings must run before any setMap or getNotificationFormat call, because until
 * then both maps are null.
 */
package cz.garrimex.loterie.preferences;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettings {

    /**
     * All types of notification settings.
     */
    public enum Type {
        sportka_pre, sportka_pos, sportka_time,
        stastnych_pre, stastnych_pos, stastnych_time,
        euromiliony_pre, euromiliony_pos, euromiliony_time,
        eurojackpot_pre, eurojackpot_pos, eurojackpot_time,
        sazkamobil_pre, sazkamobil_pos, sazkamobil_time

    }

    private static HashMap<Type, Boolean> settingsMapBoolean;
    private static HashMap<Type, Integer> settingsMapInt;

    public NotificationSettings() {}

    /**
     * Creates each map only while it is still null, so calling it again keeps the values already
     * set.
     */
    public static void initNotificationSettings() {

        if (settingsMapBoolean == null) {
            settingsMapBoolean = new HashMap<Type, Boolean>();
        }

        if (settingsMapInt == null) {
            settingsMapInt = new HashMap<Type, Integer>();
        }
    }

    /**
     * A later call for the same type replaces the earlier value.
     */
    public static void setMap(Type type, boolean set) {
        settingsMapBoolean.put(type, set);
    }

    public static void setMap(Type type, int set) {
        settingsMapInt.put(type, set);
    }

    /**
     * Return the String in JSON format.
     * @return String of Notification settings in JSON
     */
    public static String getNotificationFormat() {
        JSONObject settings = new JSONObject();

        try {
        // A type never set gives null from its map, and JSONObject.put with a null value drops
        // that key, so the output holds only set entries; e.g. with only sportka_time set to 15
        // the result is {"sportka_time":15}.
        settings.put(Type.sportka_pre.name(), settingsMapBoolean.get(Type.sportka_pre) );
        settings.put(Type.sportka_pos.name(),  settingsMapBoolean.get(Type.sportka_pos) );
        settings.put(Type.sportka_time.name(), settingsMapInt.get(Type.sportka_time) );

        settings.put(Type.stastnych_pre.name(), settingsMapBoolean.get(Type.stastnych_pre) );
        settings.put(Type.stastnych_pos.name(), settingsMapBoolean.get(Type.stastnych_pos) );
        settings.put(Type.stastnych_time.name(), settingsMapInt.get(Type.stastnych_time) );

        settings.put(Type.euromiliony_pre.name(), settingsMapBoolean.get(Type.euromiliony_pre) );
        settings.put(Type.euromiliony_pos.name(), settingsMapBoolean.get(Type.euromiliony_pos) );
        settings.put(Type.euromiliony_time.name(), settingsMapInt.get(Type.euromiliony_time) );

        settings.put(Type.eurojackpot_pre.name(), settingsMapBoolean.get(Type.eurojackpot_pre) );
        settings.put(Type.eurojackpot_pos.name(), settingsMapBoolean.get(Type.eurojackpot_pos) );
        settings.put(Type.eurojackpot_time.name(), settingsMapInt.get(Type.eurojackpot_time) );

        settings.put(Type.sazkamobil_pre.name(), settingsMapBoolean.get(Type.sazkamobil_pre) );
        settings.put(Type.sazkamobil_pos.name(), settingsMapBoolean.get(Type.sazkamobil_pos) );
        settings.put(Type.sazkamobil_time.name(), settingsMapInt.get(Type.sazkamobil_time) );

        } catch (JSONException e) {
            // If a JSONException occurs, the keys already added are still returned, since toString
            // runs after the catch.
            e.printStackTrace();
        }
        return settings.toString();
    }

}
