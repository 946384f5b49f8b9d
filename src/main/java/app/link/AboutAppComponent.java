package app.link;

import cz.garrimex.loterie.info.about.AboutAppFragment;

/** Fills the about screen's injected fields (it has none of its own). */
public interface AboutAppComponent {
    void inject(AboutAppFragment fragment);
}
