/*
 * Reads all saved tickets for one app section from a private SharedPreferences file named after
 * that section.
 */
package cz.garrimex.loterie.compat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SavedTicketPreferences {
    private static final String POSTFIX = "tickets";

    public enum AppSection {
        SPORTKA,
        STASTNYCH10,
        EUROMILIONY,
        KENO,
        KOSTKY,
        KASICKA,
        GARRIMEX,
        BRANCHES,
        SETTINGS,
        FOTBAL_CZ,
        NEWS,
        FAVOURITES,
        DEFAULT
    }

    public static HashMap<String, String> getSavedTickets(AppSection appSection, Context c) {
        // The file name is the constant's name plus "tickets", so KENO reads "KENOtickets".
        // Renaming a constant changes which file is read.
        SharedPreferences tickets = c.getSharedPreferences(appSection.name() + POSTFIX,
                Context.MODE_PRIVATE);
        return (HashMap<String, String>) tickets.getAll();
    }

}
