/*
 * Gives a MyObreVexFragment its CylalixConfiguration by writing the fragment's public field
 * directly.
 */
package app.obrevex;

import app.resources3.CylalixConfiguration;

import cz.garrimex.loterie.cylalix.evtavio.detail.MyObreVexFragment;

public abstract class MyObreVexBindings {

    public static void setDetailPresenter(
            MyObreVexFragment myObreVexFragment,
            CylalixConfiguration cylalixConfiguration) {

        myObreVexFragment.cylalixConfiguration = cylalixConfiguration;
    }

}
