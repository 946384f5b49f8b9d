/*
 * Screen contract for showing and hiding progress and returning a D_2.
 */
package app.consent2;

import androidx.lifecycle.D_2;

public interface BravoVelView {
    D_2 getLifecycleOwner();

    void hideProgress();

    void showProgress();
}
