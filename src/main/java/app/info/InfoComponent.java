package app.info;

import cz.garrimex.loterie.info.InfoFragment;

/** Fills the info screen's injected fields. */
public interface InfoComponent {
    void inject(InfoFragment fragment);
}
