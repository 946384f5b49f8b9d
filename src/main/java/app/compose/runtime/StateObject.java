/*
 * State with a mutation policy and a first record, where each record exposes its snapshot id and
 * value.
 */
package app.compose.runtime;

import app.collection.SnapshotId;

public interface StateObject extends ValueHolder {
    MutationPolicy getPolicy();
    StateRecord getFirstRecord();
    interface StateRecord {
        SnapshotId getSnapshotId();

        Object getRecordValue();
    }
}
