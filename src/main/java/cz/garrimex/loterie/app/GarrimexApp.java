package cz.garrimex.loterie.app;

import android.app.Application;

import cz.garrimex.loterie.database.GarrimexDataSource;
import cz.garrimex.loterie.util.GarrimexLog;

/**
 * Application of this version: holds the instance, the ticket data source and the games.
 */
public class GarrimexApp extends Application {

    public static final String TAG = GarrimexApp.class.getSimpleName();

    /**
     * The games; the activities pass a game as its ordinal under "position".
     */
    public enum Game {
        SPORTKA, STASTNYCH10, EUROMILIONY, KENO, KOSTKY, KASICKA, EUROJACKPOT, GARRIMEX12, SAZKAMOBIL
    }

    private static GarrimexApp sInstance;

    private GarrimexDataSource mDataSource;

    public static GarrimexApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public GarrimexDataSource getDataSource() {
        if (mDataSource == null) {
            mDataSource = new GarrimexDataSource(this);
        }
        return mDataSource;
    }

    /**
     * Logs an event of the given category and action with its label.
     */
    public void sendCustomEvent(int categoryRes, int actionRes, String label) {
        GarrimexLog.i(TAG, getString(categoryRes) + " / " + getString(actionRes) + ": " + label);
    }
}
