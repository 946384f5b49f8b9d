/*
 * Builds snapshot-backed state: lists seeded from varargs or left empty, single values under a
 * mutation policy, and a remembered state that follows the latest argument. Direct creation goes
 * through SnapshotStates, while the masked default variant and rememberUpdatedState go through
 * MutableStateFactory.
 */
package app.compose.runtime;

import app.compose.snapshots.SnapshotStateList;

abstract class ComposeStateHelpers {
    /**
     * Adds the array's elements in order with a single addAll, so an empty array yields an empty
     * list.
     */
    public static final SnapshotStateList createListOf(Object... objArr) {
        SnapshotStateList snapshotStateList = new SnapshotStateList();
        snapshotStateList.addAll(kotlin.collections.n_2.S0(objArr));
        return snapshotStateList;
    }

    public static final SnapshotStateList createEmptyList() {
        return new SnapshotStateList();
    }


    public static final MutableState createState(Object value, MutationPolicy policy) {
        return SnapshotStates.createState(value, policy);
    }

    // bit 2 of the mask marks the policy as omitted, so the default policy is used
    public static MutableState createStateDefault(Object value, MutationPolicy policy, int i, Object obj) {
        if ((i & 2) != 0) {
            policy = MutableStateFactory.defaultPolicy();
        }
        return MutableStateFactory.createMutableState(value, policy);
    }

    /**
     * Keeps one state per call site in the composer's slot. The first call finds the empty marker,
     * creates the state through the factory with mask 2 and stores it. Every call, including the
     * first, then writes the current value, so the state holds the argument from the most recent
     * call.
     */
    public static final ValueHolder rememberUpdatedState(Object value, Composer composer, int i) {
        // Trace start and end run only while tracing is active, and each is checked separately.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1058319986, i, -1, "androidx.compose.runtime.rememberUpdatedState (SnapshotState.kt:309)");
        }
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Empty.getEmpty()) {
            rememberedValue = MutableStateFactory.createMutableStateDefault(value, null, 2, null);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState state = (MutableState) rememberedValue;
        state.setValue(value);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }
}
