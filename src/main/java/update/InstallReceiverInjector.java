package update;

import cz.garrimex.loterie.update.InstallReceiver;

/**
 * BaseUpdateReceiver.inject calls this once per receiver instance, on its first broadcast.
 */
public interface InstallReceiverInjector {
    void inject(InstallReceiver receiver);
}
