package app.update.ui;

import cz.garrimex.loterie.update.ui.UpdateDialogFragment;

/**
 * UpdateDialogFragmentBase.inject calls this once per dialog instance, on first attach.
 */
public interface UpdateDialogComponent {
    void inject(UpdateDialogFragment fragment);
}
