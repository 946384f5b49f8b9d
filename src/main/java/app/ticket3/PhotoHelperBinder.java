/*
 * Assigns a ScreenTracker to a PhotoHelperFragment's tracker field, so the dependency is wired
 * from outside the fragment.
 */
package app.ticket3;

import cz.garrimex.loterie.generators.photohelper.PhotoHelperFragment;

import app.tracking4.ScreenTracker;

public abstract class PhotoHelperBinder {

    public static void setPhotoHelperDependency(PhotoHelperFragment target,
                                                ScreenTracker impl) {
        target.tracker = impl;
    }

}
