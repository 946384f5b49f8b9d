package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.branches.BranchesConfiguration;

public abstract class Database implements d_2 {

    /**
     * Supplies BranchesConfiguration from provideCacheSettings; it takes no input.
     */
    public static BranchesConfiguration provide() {
        return (BranchesConfiguration) c_2.c(AppModule.instance.provideCacheSettings());
    }
}
