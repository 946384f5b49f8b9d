/*
 * Callback contract with two events: a raw List of photos changed, or a reset.
 */
package app.ticket3;

import java.util.List;

public interface PhotoHelperListener {

    void onPhotosChanged(List photos);

    void onPhotoHelperReset();

}
