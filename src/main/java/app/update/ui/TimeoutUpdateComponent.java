package app.update.ui;

import cz.garrimex.loterie.update.ui.TimeoutUpdateFragment;

/**
 * TimeoutUpdateFragmentBase.inject calls this once per fragment instance, on first attach.
 */
public interface TimeoutUpdateComponent {
    void inject(TimeoutUpdateFragment fragment);
}
