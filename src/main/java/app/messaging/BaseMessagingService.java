/*
 * A Firebase messaging service base that builds a Hilt ServiceComponentManager lazily and injects
 * dependencies into itself once. onCreate calls injectOnce before super.onCreate, so the fields
 * are filled before the Firebase base class runs its own startup. injectOnce casts the generated
 * component to MessagingInjector and passes this object, cast to GarrimexMessagingService, to it.
 */
package app.messaging;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.google.firebase.messaging.FirebaseMessagingService;

import cz.garrimex.loterie.services.GarrimexMessagingService;

public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean initialized = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        // This is double-checked locking. The volatile field lets later calls skip the lock, and
        // the second check inside the lock stops two threads from each creating a manager.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    protected void injectOnce() {
        if (this.initialized) {
            return;
        }
        // The flag is set before inject runs, so a second call to injectOnce returns early.
        this.initialized = true;
        ((MessagingInjector) generatedComponent()).inject((GarrimexMessagingService) UnsafeCasts.unsafeCast(this));
    }

    @Override // android.app.Service
    public void onCreate() {
        injectOnce();
        super.onCreate();
    }
}
