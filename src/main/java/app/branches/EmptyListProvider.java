package app.branches;

import java.util.List;

abstract public  class EmptyListProvider implements Fn.d_2 {

    public static List loadEmptyList() {
        // The cast to List throws ClassCastException if the wrapped call returns any other type.
        return (List) Fn.c_2.c(EmptyList.INSTANCE.emptyList());
    }
}
