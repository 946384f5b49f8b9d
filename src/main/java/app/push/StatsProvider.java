package app.push;

import app.lottery.push.PushSettingsRepository;

public abstract class StatsProvider implements Fn.d_2 {

    public static PushSettingsRepository provideStats(PushRepository repo) {
        PushModule pushModule = PushModule.INSTANCE;

        // The PushRepository goes in, and the module result is cast to PushSettingsRepository at
        // runtime.
        PushSettingsRepository result = (PushSettingsRepository) Fn.c_2.c(pushModule.providePushRepository(repo));

        return result;
    }
}
