package app.zallalio;

import cz.garrimex.loterie.obvenor.dialog.ObveNorDialog;

public interface ObveNorListener {
    /**
     * Single-method contract that receives the ObveNorDialog whose dependencies are set.
     */
    public abstract void inject(ObveNorDialog target);
}
