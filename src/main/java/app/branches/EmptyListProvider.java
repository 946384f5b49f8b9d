package app.branches;

import java.util.List;

abstract public  class EmptyListProvider implements dagger.internal.Factory {

    public static List loadEmptyList() {
        // The cast to List throws ClassCastException if the wrapped call returns any other type.
        return (List) dagger.internal.Preconditions.checkNotNullFromProvides(EmptyList.INSTANCE.emptyList());
    }
}
