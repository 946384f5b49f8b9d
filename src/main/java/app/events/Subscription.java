/*
 * Room auto-migration spec that adds no migration work of its own. It supplies one override for
 * each post-migrate overload: the SupportSQLiteDatabase form and the SQLiteConnection form.
 */
package app.events;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;

// Delegates both callbacks to the interface's default implementations.
public final class Subscription implements AutoMigrationSpec {

    @Override
    public void onPostMigrate(SupportSQLiteDatabase cancellable) {
        AutoMigrationSpec.super.onPostMigrate(cancellable);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        AutoMigrationSpec.super.onPostMigrate(connection);
    }
}
