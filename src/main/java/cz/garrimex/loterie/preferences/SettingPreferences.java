package cz.garrimex.loterie.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharedPreferences for general settings, for generator - sound
 * (sound enabled or disabled, default generator sound).
 */
public class SettingPreferences {

    /**
     * Confirmation sound is enabled or disabled.
     * @param c Context
     * @return true if enabled
     */
    public static boolean isSoundEnabled(Context c){
        // This uses the app's default preferences file, unlike the named files of the other
        // preference classes.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // Sound is off until the user turns it on.
        return pref.getBoolean("sound", false);
    }

    /**
     * Whether the confirmation sound in generator is enabled or disabled.
     * @param c Context
     * @param sound true if enabled
     */
    public static void setSoundEnabled(Context c, boolean sound) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // commit() blocks until the value is written.
        pref.edit().putBoolean("sound", sound).commit();
    }

    /**
     * Get default set confirmation sound of generator.
     * @param c Context
     * @return id of resource (0 is default)
     */
    public static int getGeneratorSound(Context c) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        // 0 is returned when nothing is stored, and it stands for the default sound.
        return pref.getInt("soundGen", 0);
    }

    /**
     * Set default confirmation sound of generator.
     * @param c Context
     * @param sound id of resource (0 is default)
     */
    public static void setGeneratorSound(Context c, int sound) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
        pref.edit().putInt("soundGen", sound).commit();
    }
}
