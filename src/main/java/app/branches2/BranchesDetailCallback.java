/*
 * Declares a single callback method that is handed a BranchesDetailFragment instance.
 */
package app.branches2;

import cz.garrimex.loterie.branches.detail.BranchesDetailFragment;

public interface BranchesDetailCallback {
    void onBranchDetailReady(BranchesDetailFragment branchesDetailFragment);
}
