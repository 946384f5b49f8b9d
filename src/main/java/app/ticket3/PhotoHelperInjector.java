/*
 * Single-method contract that receives a PhotoHelperFragment for an implementation to act on.
 */
package app.ticket3;

import cz.garrimex.loterie.generators.photohelper.PhotoHelperFragment;

public interface PhotoHelperInjector {

    void injectPhotoHelper(PhotoHelperFragment fragment);

}
