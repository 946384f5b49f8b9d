package app.config3;

import w8.t_2;

public abstract class SettingsAccessor implements Fn.d_2 {

    /**
     * This returns RemoteConfigModule.createMoshi's result after passing it through Fn.c_2.c.
     */
    public static t_2 getSettings() {
        return (t_2) Fn.c_2.c(RemoteConfigModule.INSTANCE.createMoshi());
    }

}
