/*
 * Reads a value as seen by a given snapshot.
 */
package app.compose.runtime;

public interface SnapshotReader {
    Object read(Snapshot snapshot);
}
