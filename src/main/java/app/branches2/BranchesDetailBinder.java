/*
 * Injects a ScreenTracker into a BranchesDetailFragment by assigning the fragment's tracker field
 * directly.
 */
package app.branches2;

import cz.garrimex.loterie.branches.detail.BranchesDetailFragment;

import app.tracking4.ScreenTracker;

public abstract class BranchesDetailBinder {
    public static void bindDetailHelper(BranchesDetailFragment fragment, ScreenTracker tracker) {
        fragment.tracker = tracker;
    }
}
