package app.messaging;

import Cn.i_2;

import En.c_2;
import En.e_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import cz.garrimex.loterie.services.GarrimexMessagingService;

public abstract class BaseMessagingService extends FirebaseMessagingService implements c_2 {
    private volatile i_2 component;
    private final Object lock = new Object();
    private boolean initialized = false;

    @Override
    public final Object a() {
        return getComponent().a();
    }

    /**
     * Double-checked locking. volatile publishes the instance to other threads, so createComponent
     * runs at most once per service.
     */
    public final i_2 getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    protected i_2 createComponent() {
        return new i_2(this);
    }

    protected void injectOnce() {
        if (this.initialized) {
            return;
        }
        this.initialized = true;
        ((MessagingInjector) a()).inject((GarrimexMessagingService) e_2.a(this));
    }

    @Override // android.app.Service
    public void onCreate() {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base service's onCreate runs.
        injectOnce();
        super.onCreate();
    }
}
