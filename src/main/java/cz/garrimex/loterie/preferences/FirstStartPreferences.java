/*
 * Reports whether the app is starting for the first time: the first call finds no stored flag,
 * returns true and stores false, so every later call returns false.
 */
package cz.garrimex.loterie.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class FirstStartPreferences {

    public static final String TAG = FirstStartPreferences.class.getSimpleName();

    /**
     *
     * @return true if it is the first start of the app
     */
    public static boolean isFirstStart(Context c) {
        SharedPreferences pref = c.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        boolean isFirstStart = pref.getBoolean("firstStart", true);
        if(isFirstStart) {
            pref.edit().putBoolean("firstStart", false).commit();
        }
        return isFirstStart;
    }

}
