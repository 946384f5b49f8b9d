/*
 * Keeps notification choices in SharedPreferences and mirrors them into the static maps of
 * NotificationSettings, which later turns them into JSON. A global switch and an info switch live
 * in the file "notification"; each game has its own file named after its enum constant plus the
 * postfix, holding the keys enabled, before, after, extra and notifTime. Every setter commits its
 * value first and then updates the matching NotificationSettings entries, so
 * NotificationSettings.initNotificationSettings must have run before any setter here, or setMap
 * meets a null map. The readers only read preferences and never touch NotificationSettings.
 */
package cz.garrimex.loterie.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import cz.garrimex.loterie.app.GarrimexApp;

public class NotificationPreferences {

    /**
     * Key of the info switch in the "notification" file; it is read and written here but never
     * copied into NotificationSettings.
     */
    private static final String KEY_INFO_NOTIFICATION = "info_push";

    /**
     * Appended to the game's enum name to form that game's preferences file name, e.g. SPORTKA
     * gives "SPORTKAnotif".
     */
    private static final String POSTFIX = "notif";

    /**
     * Global switch; with nothing stored it reads as on.
     */
    public static boolean isNotificationEnabled(Context c){
        SharedPreferences pref = c.getSharedPreferences("notification" ,Context.MODE_PRIVATE);
        return pref.getBoolean("enabled", true);
    }

    /**
     * Saving the global switch also rebuilds every game's entries through setNotificationSettings,
     * so turning it off clears all pre and post flags and turning it on restores them from each
     * game's stored flags.
     */
    public static void setNotificationEnabled(Context c, boolean enabled) {
        SharedPreferences pref = c.getSharedPreferences("notification" , Context.MODE_PRIVATE);
        pref.edit().putBoolean("enabled", enabled).commit();

        setNotificationSettings(c, enabled);
    }

    /**
     * Info switch, on by default, read from the same "notification" file as the global switch.
     */
    public static boolean isInfoNotificationEnabled(Context c){
        SharedPreferences pref = c.getSharedPreferences("notification" ,Context.MODE_PRIVATE);
        return pref.getBoolean(KEY_INFO_NOTIFICATION, true);
    }

    public static void setInfoNotificationEnabled(Context c, boolean enabled) {
        SharedPreferences pref = c.getSharedPreferences("notification" , Context.MODE_PRIVATE);
        pref.edit().putBoolean(KEY_INFO_NOTIFICATION, enabled).commit();
    }

    /**
     * Check if the notification of a specific game is enabled or disabled.
     * @return true if it's enabled
     */
    public static boolean isNotificationForGameEnabled(GarrimexApp.Game edition, Context c) {

        // Each game reads its own file, so the same key "enabled" holds a separate value per game.
        SharedPreferences pref = c.getSharedPreferences(edition.name()+POSTFIX, Context.MODE_PRIVATE);

        // Only SPORTKA defaults to enabled; every other game stays off until the user turns it on.
        if (edition == GarrimexApp.Game.SPORTKA) {
            return pref.getBoolean("enabled", true);
        }

        return pref.getBoolean("enabled", false);
    }

    /**
     * Per-game switch: after the commit, turning it on copies the game's stored before and after
     * flags into its pre and post entries, and turning it off sets both to false. The global
     * switch is read only in setNotificationSettings, not on this path.
     */
    public static void setNotificationForGameEnabled(GarrimexApp.Game edition, Context c, boolean enabled) {

        SharedPreferences pref = c.getSharedPreferences(edition.name() + POSTFIX, Context.MODE_PRIVATE);
        pref.edit().putBoolean("enabled", enabled).commit();

        if(enabled) {
            setNotificationSettingsForGame(edition, c);
        } else {
            disableNotificationSettingsForGame(edition);
        }
    }

    /**
     *
     * @return true if it's enabled
     */
    public static boolean isNotificationBeforeEnabled(GarrimexApp.Game edition, Context c) {
        // The before flag defaults like the game switch does: on for SPORTKA, off for every other
        // game.
        SharedPreferences pref = c.getSharedPreferences(edition.name()+POSTFIX, Context.MODE_PRIVATE);

        if (edition == GarrimexApp.Game.SPORTKA) {
            return pref.getBoolean("before", true);
        }

        return pref.getBoolean("before", false);
    }

    /**
     * The new before value goes straight into the game's pre entry through setSettingsBefore.
     */
    public static void setNotificationBeforeEnabled(GarrimexApp.Game edition, Context c, boolean enabled) {
        SharedPreferences pref = c.getSharedPreferences(edition.name() + POSTFIX, Context.MODE_PRIVATE);
        pref.edit().putBoolean("before", enabled).commit();

        setSettingsBefore(edition, enabled);
    }

    /**
     *
     * @return true if it's enabled
     */
    public static boolean isNotificationAfterEnabled(GarrimexApp.Game edition, Context c) {
        // Unlike before, the after flag defaults to on for every game.
        SharedPreferences pref = c.getSharedPreferences(edition.name()+POSTFIX, Context.MODE_PRIVATE);
        return pref.getBoolean("after", true);
    }

    /**
     * The new after value goes straight into the game's post entry through setSettingAfter.
     */
    public static void setNotificationAfterEnabled(GarrimexApp.Game edition, Context c, boolean enabled) {
        SharedPreferences pref = c.getSharedPreferences(edition.name() + POSTFIX, Context.MODE_PRIVATE);
        pref.edit().putBoolean("after", enabled).commit();

        setSettingAfter(edition, enabled);
    }

    /**
     *
     * @return true if it's enabled
     */
    public static boolean isNotificationExtraEnabled(GarrimexApp.Game edition, Context c) {
        // The extra flag defaults to off for every game; it has no NotificationSettings entry of
        // its own and only reaches the pre entry through setNotificationExtraEnabled.
        SharedPreferences pref = c.getSharedPreferences(edition.name()+POSTFIX, Context.MODE_PRIVATE);
        return pref.getBoolean("extra", false);
    }

    public static void setNotificationExtraEnabled(GarrimexApp.Game edition, Context c, boolean enabled) {
        SharedPreferences pref = c.getSharedPreferences(edition.name() + POSTFIX, Context.MODE_PRIVATE);
        pref.edit().putBoolean("extra", enabled).commit();

        // Extra is a before-draw reminder (PushHelper sends it as the pre state), so it updates
        // the mirrored _pre flag, which stays on while the stored before flag is on.
        setSettingsBefore(edition, enabled || isNotificationBeforeEnabled(edition, c));
    }

    /**
     * Stores the game's notifTime and copies the same number into its time entry; the value is
     * passed through unchanged, with no range check.
     */
    public static void setNotificationTime(GarrimexApp.Game edition, Context c, int value) {
        SharedPreferences pref = c.getSharedPreferences(edition.name()+ POSTFIX, Context.MODE_PRIVATE);
        pref.edit().putInt("notifTime", value).commit();

        setSettingBeforeTime(edition, value);
    }

    /**
     * With nothing stored, a game's time reads as 15, so an untouched EUROJACKPOT puts 15 into
     * eurojackpot_time.
     */
    public static int getNotificationTime(GarrimexApp.Game edition, Context c) {
        SharedPreferences pref = c.getSharedPreferences(edition.name()+ POSTFIX, Context.MODE_PRIVATE);
        return pref.getInt("notifTime", 15);
    }

    /**
     * Put all stored settings into {@link NotificationSettings}.
     */
    public static void setNotificationSettings(Context c, boolean enabled) {

        // Times are loaded here for every game.
        NotificationSettings.setMap(NotificationSettings.Type.sportka_time, getNotificationTime(GarrimexApp.Game.SPORTKA, c));
        // These time entries are written whether the global switch is on or off, so the JSON
        // always carries each game's time.
        NotificationSettings.setMap(NotificationSettings.Type.stastnych_time, getNotificationTime(GarrimexApp.Game.STASTNYCH10, c));
        NotificationSettings.setMap(NotificationSettings.Type.euromiliony_time, getNotificationTime(GarrimexApp.Game.EUROMILIONY, c));
        NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_time, getNotificationTime(GarrimexApp.Game.EUROJACKPOT, c));
        NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_time, getNotificationTime(GarrimexApp.Game.SAZKAMOBIL, c));

        // With the global switch on, each of the five games gets its stored before and after flags
        // if its own switch is on, and false for both if not. On a fresh install only SPORTKA is
        // enabled, and its before and after default to true, so sportka_pre and sportka_pos are
        // true while every other pre and post entry is false.
        if(enabled) {
            // The extra flag is not read in this rebuild; pre takes only the stored before flag.
            if(isNotificationForGameEnabled(GarrimexApp.Game.EUROJACKPOT, c)) {
                NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pre, isNotificationBeforeEnabled(GarrimexApp.Game.EUROJACKPOT, c));
                NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pos, isNotificationAfterEnabled(GarrimexApp.Game.EUROJACKPOT, c));
            } else {
                NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pre, false);
                NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pos, false);
            }

            if(isNotificationForGameEnabled(GarrimexApp.Game.SPORTKA, c)) {
                NotificationSettings.setMap(NotificationSettings.Type.sportka_pre, isNotificationBeforeEnabled(GarrimexApp.Game.SPORTKA, c));
                NotificationSettings.setMap(NotificationSettings.Type.sportka_pos, isNotificationAfterEnabled(GarrimexApp.Game.SPORTKA, c));
            } else {
                NotificationSettings.setMap(NotificationSettings.Type.sportka_pre, false);
                NotificationSettings.setMap(NotificationSettings.Type.sportka_pos, false);
            }

            if(isNotificationForGameEnabled(GarrimexApp.Game.STASTNYCH10, c)) {
                NotificationSettings.setMap(NotificationSettings.Type.stastnych_pre, isNotificationBeforeEnabled(GarrimexApp.Game.STASTNYCH10, c));
                NotificationSettings.setMap(NotificationSettings.Type.stastnych_pos, isNotificationAfterEnabled(GarrimexApp.Game.STASTNYCH10, c));
            } else {
                NotificationSettings.setMap(NotificationSettings.Type.stastnych_pre, false);
                NotificationSettings.setMap(NotificationSettings.Type.stastnych_pos, false);
            }

            if(isNotificationForGameEnabled(GarrimexApp.Game.EUROMILIONY, c)) {
                NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pre, isNotificationBeforeEnabled(GarrimexApp.Game.EUROMILIONY, c));
                NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pos, isNotificationAfterEnabled(GarrimexApp.Game.EUROMILIONY, c));
            } else {
                NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pre, false);
                NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pos, false);
            }


            if(isNotificationForGameEnabled(GarrimexApp.Game.SAZKAMOBIL, c)) {
                NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pre, isNotificationBeforeEnabled(GarrimexApp.Game.SAZKAMOBIL, c));
                NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pos, isNotificationAfterEnabled(GarrimexApp.Game.SAZKAMOBIL, c));
            } else {
                NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pre, false);
                NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pos, false);
            }
        } else {

            // With the global switch off, every pre and post entry is forced to false, while the
            // stored per-game flags stay untouched, so switching back on restores them.
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pos, false);
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pos, false);
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pos, false);
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pos, false);
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pos, false);

        }
    }

    /**
     * Copies one game's stored before and after flags into its pre and post entries; a Game value
     * outside these five writes nothing.
     */
    private static void setNotificationSettingsForGame(GarrimexApp.Game edition, Context c) {
        if (edition == GarrimexApp.Game.SPORTKA) {
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pre, isNotificationBeforeEnabled(edition, c));
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pos, isNotificationAfterEnabled(edition, c));
        } else if (edition == GarrimexApp.Game.STASTNYCH10) {
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pre, isNotificationBeforeEnabled(edition, c));
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pos, isNotificationAfterEnabled(edition, c));
        } else if (edition == GarrimexApp.Game.EUROMILIONY) {
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pre, isNotificationBeforeEnabled(edition, c));
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pos, isNotificationAfterEnabled(edition, c));
        } else if (edition == GarrimexApp.Game.EUROJACKPOT) {
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pre, isNotificationBeforeEnabled(edition, c));
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pos, isNotificationAfterEnabled(edition, c));
        } else if (edition == GarrimexApp.Game.SAZKAMOBIL) {
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pre, isNotificationBeforeEnabled(edition, c));
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pos, isNotificationAfterEnabled(edition, c));
        }
    }

    /**
     * Sets one game's pre and post entries to false and leaves its stored preferences as they are,
     * so re-enabling the game brings back its earlier before and after choices.
     */
    private static void disableNotificationSettingsForGame(GarrimexApp.Game edition) {
        if(edition == GarrimexApp.Game.SPORTKA) {
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pos, false);
        } else if (edition == GarrimexApp.Game.STASTNYCH10) {
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pos, false);
        } else if (edition == GarrimexApp.Game.EUROMILIONY) {
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pos, false);
        } else if (edition == GarrimexApp.Game.EUROJACKPOT) {
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pos, false);
        } else if (edition == GarrimexApp.Game.SAZKAMOBIL) {
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pre, false);
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pos, false);
        }
    }


    /**
     * Maps a game to its pre entry; a Game value outside these five is ignored, and the two
     * helpers below use the same five-way mapping.
     */
    private static void setSettingsBefore(GarrimexApp.Game edition, boolean enabled) {

        if(edition ==  GarrimexApp.Game.SPORTKA) {
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pre,enabled );
        } else if (edition == GarrimexApp.Game.STASTNYCH10) {
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pre, enabled);
        } else if (edition == GarrimexApp.Game.EUROMILIONY) {
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pre, enabled);
        } else if (edition == GarrimexApp.Game.EUROJACKPOT) {
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pre, enabled);
        }else if (edition == GarrimexApp.Game.SAZKAMOBIL) {
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pre, enabled);
        }
    }

    /**
     * Same mapping as setSettingsBefore, writing to the post entry instead.
     */
    private static void setSettingAfter(GarrimexApp.Game edition, boolean enabled) {

        if (edition == GarrimexApp.Game.SPORTKA) {
            NotificationSettings.setMap(NotificationSettings.Type.sportka_pos, enabled);
        } else if (edition == GarrimexApp.Game.STASTNYCH10) {
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_pos, enabled);
        } else if (edition == GarrimexApp.Game.EUROMILIONY) {
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_pos,enabled);
        } else if (edition == GarrimexApp.Game.EUROJACKPOT) {
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_pos, enabled);
        } else if (edition == GarrimexApp.Game.SAZKAMOBIL) {
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_pos, enabled);
        }
    }

    /**
     * Same mapping again for the time entry, which goes through the int overload of setMap and so
     * lands in the integer map.
     */
    private static void setSettingBeforeTime(GarrimexApp.Game edition, int time) {

        if (edition == GarrimexApp.Game.SPORTKA) {
            NotificationSettings.setMap(NotificationSettings.Type.sportka_time, time);
        } else if (edition == GarrimexApp.Game.STASTNYCH10) {
            NotificationSettings.setMap(NotificationSettings.Type.stastnych_time, time);
        } else if (edition == GarrimexApp.Game.EUROMILIONY) {
            NotificationSettings.setMap(NotificationSettings.Type.euromiliony_time, time);
        } else if (edition == GarrimexApp.Game.EUROJACKPOT) {
            NotificationSettings.setMap(NotificationSettings.Type.eurojackpot_time, time);
        } else if (edition == GarrimexApp.Game.SAZKAMOBIL) {
            NotificationSettings.setMap(NotificationSettings.Type.sazkamobil_time, time);
        }
    }
}
