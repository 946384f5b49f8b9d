/*
 * Forwards snapshot reads of a provider scope to SnapshotReadsImpl.
 */
package app.compose.runtime;

public abstract class SnapshotReads {
    public static Object readRecord(Snapshot snapshot, ProviderScope scope) {
        return SnapshotReadsImpl.readValue(snapshot, scope);
    }
}
