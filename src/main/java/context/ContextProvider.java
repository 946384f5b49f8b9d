/*
 * Supplies the Android Context kept by a ContextHolder, passing it through Injection.checkNotNull
 * before returning it.
 */
package context;

import inject.DependencyModule;
import inject.Injection;

import android.content.Context;

public abstract class ContextProvider implements DependencyModule {
    public static Context contextOf(ContextHolder contextHolder) {
        return (Context) Injection.checkNotNull(contextHolder.getContext());
    }
}
