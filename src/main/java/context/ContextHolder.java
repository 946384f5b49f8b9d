/*
 * Wraps an Android Context so ContextProvider in this package can read it through the
 * package-private getter.
 */
package context;

import android.content.Context;

public final class ContextHolder {

    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    Context getContext() {
        return this.context;
    }
}
