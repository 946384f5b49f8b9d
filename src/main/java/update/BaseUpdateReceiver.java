/*
 * Gives the broadcast receiver one-time field injection. The first onReceive asks the
 * application's component to inject this instance, and later broadcasts skip that step.
 */
package update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import cz.garrimex.loterie.update.InstallReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of InstallReceiver: fills its injected fields from the application's component when the first
 * broadcast arrives, before the receiver handles it.
 */
public abstract class BaseUpdateReceiver extends BroadcastReceiver {
    /**
     * Volatile, so a thread that reads true also sees the fields that the injection filled.
     */
    private volatile boolean injected = false;

    private final Object injectedLock = new Object();

    /**
     * Subclasses must call this before they use their injected fields.
     */
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    protected void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // The second check, inside the lock, stops two concurrent first broadcasts from
                // injecting twice.
                if (!injected) {
                    ((InstallReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject(UnsafeCasts.<InstallReceiver>unsafeCast(this));
                    injected = true;
                }
            }
        }
    }
}
