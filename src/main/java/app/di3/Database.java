/*
 * Supplies BranchesConfiguration for Dagger without any inputs, taking it from
 * provideCacheSettings on the shared module and rejecting null.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.branches.BranchesConfiguration;

public abstract class Database implements Factory {

    public static BranchesConfiguration provide() {
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideCacheSettings());
    }
}
