/*
 * Dagger factory helper that returns EmptyList's empty list; checkNotNullFromProvides throws if
 * the provided value is null.
 */
package app.branches;

import java.util.List;

abstract public  class EmptyListProvider implements dagger.internal.Factory {

    public static List loadEmptyList() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EmptyList.INSTANCE.emptyList());
    }
}
