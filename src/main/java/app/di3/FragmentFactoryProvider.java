package app.di3;

import Fn.c_2;
import Fn.d_2;
import app.resources.ids.FragmentFactory;

public abstract class FragmentFactoryProvider implements d_2 {

    /**
     * Takes no input; every call goes to provideDeviceInfo, and this class keeps nothing.
     */
    public static FragmentFactory provide() {
        return (FragmentFactory) c_2.c(AppModule.instance.provideDeviceInfo());
    }
}
