/*
 * Creates and migrates the app's local SQLite database, which holds one table of saved tickets.
 * SQLiteOpenHelper calls onCreate when the database file does not exist yet, and that runs the
 * full current schema. It calls onUpgrade when the stored version is below DATABASE_VERSION, and
 * that adds the columns introduced since that version. The nested TicketEntry constants name the
 * table and its columns, so the create statement, the upgrade statements and other queries share
 * one spelling.
 */
package cz.garrimex.loterie.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.garrimex.loterie.util.GarrimexLog;

public class GarrimexSQLiteHelper extends SQLiteOpenHelper {

    public static final String TAG = GarrimexSQLiteHelper.class.getSimpleName();

    private static final String DATABASE_NAME = "garrimex.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, so each
     * raise needs a matching case there. TABLE_CREATE must also hold the new columns, because
     * fresh installs go straight through onCreate and never run onUpgrade.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Full schema at the current version, including winnings and the two tah_control columns that
     * onUpgrade adds to older databases. IF NOT EXISTS turns the statement into a no-op when the
     * table already exists. With AUTOINCREMENT, SQLite never reuses the row id of a deleted
     * ticket.
     */
    private static final String TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + TicketEntry.TABLE_NAME
            + "("
            + TicketEntry.COLUMN_ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TicketEntry.COLUMN_TYPE
            + " INTEGER, "
            + TicketEntry.COLUMN_NAME
            + " TEXT NOT NULL, "
            + TicketEntry.COLUMN_GAME
            + " INTEGER, "
            + TicketEntry.COLUMN_STATUS
            + " INTEGER, "
            + TicketEntry.COLUMN_WIN
            + " TEXT, "
            + TicketEntry.COLUMN_GUESSED_COUNT
            + " TEXT, "
            + TicketEntry.COLUMN_DRAW_DAYS
            + " INTEGER, "
            + TicketEntry.COLUMN_WEEKDAY
            + " TEXT, "
            + TicketEntry.COLUMN_YEAR
            + " TEXT, "
            + TicketEntry.COLUMN_WEEK
            + " TEXT, "
            + TicketEntry.COLUMN_DATE
            + " TEXT, "
            + TicketEntry.COLUMN_DURATION
            + " INTEGER, "
            + TicketEntry.COLUMN_SANCE
            + " TEXT, "
            + TicketEntry.COLUMN_SANCE2
            + " TEXT, "
            + TicketEntry.COLUMN_SYSTEM_BET
            + " INTEGER, "
            + TicketEntry.COLUMN_COLUMN_COUNT
            + " INTEGER, "
            + TicketEntry.COLUMN_COLUMN_LIST
            + " TEXT, "
            + TicketEntry.COLUMN_COLUMN2_COUNT
            + " INTEGER, "
            + TicketEntry.COLUMN_COLUMN2_LIST
            + " TEXT, "
            + TicketEntry.COLUMN_STAKE
            + " TEXT, "
            + TicketEntry.COLUMN_DRAW_NUMBER
            + " INTEGER, "
            + TicketEntry.COLUMN_SUBSCRIPTION_COUNT
            + " INTEGER, "
            + TicketEntry.COLUMN_FIGURES
            + " TEXT, "
            + TicketEntry.COLUMN_COMBI_BET
            + " TEXT, "
            + TicketEntry.COLUMN_MULTI_BET
            + " TEXT, "
            + TicketEntry.COLUMN_WINNINGS
            + " TEXT,"
            +TicketEntry.COLUMN_TAH_CONTROL
            +" INTEGER,"
            +TicketEntry.COLUMN_TAH_CONTROL_ENCODED
            +" INTEGER);";


    public static class TicketEntry {

        public static final String TABLE_NAME = "ticket";

        /**
         * _id is the key column name that Android's CursorAdapter expects for row ids.
         */
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_GAME = "game";
        public static final String COLUMN_STATUS = "status";
        public static final String COLUMN_WIN = "win";
        public static final String COLUMN_GUESSED_COUNT = "guessed_count";
        public static final String COLUMN_DRAW_DAYS = "draw_days";
        public static final String COLUMN_WEEKDAY = "weekday";
        public static final String COLUMN_YEAR = "YEAR";
        public static final String COLUMN_WEEK = "week";
        public static final String COLUMN_DATE = "date";
        public static final String COLUMN_DURATION = "duration";
        public static final String COLUMN_SANCE = "sance";
        public static final String COLUMN_SANCE2 = "sance2";
        public static final String COLUMN_SYSTEM_BET = "system_bet";
        public static final String COLUMN_COLUMN_COUNT = "column_count";
        public static final String COLUMN_COLUMN_LIST = "column_list";
        public static final String COLUMN_COLUMN2_COUNT = "column2_count";
        public static final String COLUMN_COLUMN2_LIST = "column2_list";
        public static final String COLUMN_STAKE = "stake";
        public static final String COLUMN_DRAW_NUMBER = "draw_number";
        public static final String COLUMN_SUBSCRIPTION_COUNT = "subscription_count";
        public static final String COLUMN_FIGURES = "figures";
        public static final String COLUMN_COMBI_BET = "combi_bet";
        public static final String COLUMN_MULTI_BET = "multi_bet";
        public static final String COLUMN_WINNINGS = "winnings";
        public static final String COLUMN_TAH_CONTROL = "tah_control";
        public static final String COLUMN_TAH_CONTROL_ENCODED = "tah_control_encoded";
    }

    public GarrimexSQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        GarrimexLog.i(TAG, "OnCreate database...");
        database.execSQL(TABLE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        GarrimexLog.i(TAG, "Upgrading database... (new version " + newVersion + ")");
        // The switch keys on the target version and checks oldVersion inside it. Going from 1 to 3
        // adds winnings, then tah_control and tah_control_encoded. Going from 2 to 3 adds only the
        // last two, and going from 1 to 2 adds only winnings. Any other target version passes
        // through without changes.
        switch (newVersion) {
            case 2:
                db.execSQL("ALTER TABLE " + TicketEntry.TABLE_NAME + " ADD COLUMN " + TicketEntry.COLUMN_WINNINGS + " TEXT");
                break;
            case 3:
                // A version-2 database already has winnings, and SQLite throws when a column is
                // added twice, so this runs only for databases that start at version 1.
                if (oldVersion < 2) {
                    db.execSQL("ALTER TABLE " + TicketEntry.TABLE_NAME + " ADD COLUMN " + TicketEntry.COLUMN_WINNINGS + " TEXT");
                }
                db.execSQL("ALTER TABLE " + TicketEntry.TABLE_NAME + " ADD COLUMN " + TicketEntry.COLUMN_TAH_CONTROL + " INTEGER");
                db.execSQL("ALTER TABLE " + TicketEntry.TABLE_NAME + " ADD COLUMN " + TicketEntry.COLUMN_TAH_CONTROL_ENCODED + " INTEGER");
                break;
        }

    }
}
